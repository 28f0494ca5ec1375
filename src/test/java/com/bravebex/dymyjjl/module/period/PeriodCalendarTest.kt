/*
 * Checks the period tab of MainActivity: how its calendar marks follow the stored setting and
 * saved records, and how taps, rating bars and swipes update the fragment and its view model. It
 * also checks what the week rows draw. Settings go into the default prefs, and records are saved
 * through a RecordHolder, before the activity is built. Each test therefore starts the tab from
 * stored data and reads results from schemeDate, the view model or the bindings.
 */
package com.bravebex.dymyjjl.module.period

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import androidx.core.content.edit
import app.holder.MultiTypeHolder
import com.bravebex.dymyjjl.app
import com.bravebex.dymyjjl.data.bean.PeriodRecord
import com.bravebex.dymyjjl.module.main.MainActivity
import com.haibin.calendarview.Calendar
import event.PeriodEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.greenrobot.eventbus.EventBus
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import prefs.getDefaultPrefs
import java.util.Calendar as JavaCalendar

@RunWith(RobolectricTestRunner::class)
class PeriodCalendarTest {

    /**
     * Stores a last period with 5 days and a 28-day interval. The date text is unpadded, the same
     * form records use.
     */
    private fun storeSetting(lastPeriod: String = "2026-12-3") = app.getDefaultPrefs().edit(commit = true) {
        putString("LAST_PERIOD", lastPeriod)
        putInt("PERIOD_DAYS", 5)
        putInt("PERIOD_INTERVAL", 28)
    }

    private fun periodTab(): PeriodFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return main.supportFragmentManager.findFragmentByTag("月经记录") as PeriodFragment
    }

    private fun PeriodFragment.scheme(key: String) = binding.calendarView.schemeDate[key]?.scheme

    /**
     * Sends a touch at x, by default at the view's mid-height.
     */
    private fun View.touch(action: Int, x: Float, y: Float = height / 2f) =
        dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    /**
     * Formats as year-month-day without zero padding, the form that records and selectedDate use.
     */
    private fun JavaCalendar.text() = "${get(JavaCalendar.YEAR)}-${get(JavaCalendar.MONTH) + 1}-${get(JavaCalendar.DAY_OF_MONTH)}"

    @Test
    fun marksFollowTheStoredSettingAndRecordsAndSurviveARestart() {
        storeSetting()
        val period = periodTab()
        // Opening the tab with a setting present clears the first-setting flag.
        assertFalse(app.getDefaultPrefs().getBoolean("FIRST_SETTING", true))
        // Keys are yyyyMMdd. From a start on day 3 lasting 5 days, the period runs to day 7 (3 + 5
        // - 1). The next start falls on day 31 (3 + 28).
        mapOf(
            "20261203" to "RECORD_START:开始", "20261205" to "RECORD_MID", "20261207" to "RECORD_END:结束",
            "20261210" to "安", "20261215" to "排", "20261222" to "安", "20261231" to "经",
        ).forEach { (key, scheme) -> assertEquals(key, scheme, period.scheme(key)) }

        // A record with blood turns day 4 into a mid mark carrying the B flag. Day 5 loses its
        // setting-based mid mark.
        period.viewModel.recordHolder.save(listOf(PeriodRecord("2026-12-4", 2, blood = 3f)))
        period.refreshSchemes(period.viewModel.recordHolder.list())
        assertEquals("RECORD_MID|B", period.scheme("20261204"))
        assertEquals("经", period.scheme("20261205"))

        // A newly built activity shows the record too, so records persist across activities.
        assertEquals("RECORD_MID|B", periodTab().scheme("20261204"))
    }

    @Test
    fun aRecreatedViewStillTakesTheSettingEvent() {
        storeSetting()
        val period = periodTab()
        val manager = period.parentFragmentManager
        // Detaching and attaching destroy and rebuild the view while keeping the fragment.
        manager.beginTransaction().detach(period).commitNow()
        manager.beginTransaction().attach(period).commitNow()
        storeSetting("2026-11-3")
        EventBus.getDefault().post(PeriodEvent())
        // The event, posted after the view was rebuilt, still redraws the marks from the newly
        // stored setting.
        assertEquals("RECORD_START:开始", period.scheme("20261103"))
    }

    @Test
    fun tappingADayShowsItsRecordAndRatingsRelabel() {
        // Moves from the 1st back to the Sunday of its week, then forward two weeks and three
        // days. If the 1st is a Thursday, 1 - 5 + 14 + 3 = 13 days later gives the 14th, a
        // Wednesday.
        val day = JavaCalendar.getInstance().apply {
            set(JavaCalendar.DAY_OF_MONTH, 1)
            add(JavaCalendar.DAY_OF_MONTH, JavaCalendar.SUNDAY - get(JavaCalendar.DAY_OF_WEEK) + 2 * 7 + 3)
        }
        PeriodViewModel.RecordHolder().save(listOf(PeriodRecord(day.text(), 2, blood = 3f, pain = 2f)))
        val period = periodTab()
        val row = period.binding.calendarView.getChildAt(2)
        // width / 7 is integer division, and multiplying by 3.5 lands mid-way in the fourth of
        // seven columns.
        row.touch(MotionEvent.ACTION_DOWN, row.width / 7 * 3.5f)
        row.touch(MotionEvent.ACTION_UP, row.width / 7 * 3.5f)
        // The tap selects that day and loads its stored ratings into both bars.
        assertEquals(day.text(), period.viewModel.selectedDate)
        assertEquals(3f, period.binding.rbBlood.rating)
        assertEquals(2f, period.binding.rbPain.rating)

        val blood = period.binding.rbBlood
        // Changes made by the user relabel the blood bar with a number of drops that depends on
        // these ratings.
        mapOf(4f to "量血 🩸🩸🩸", 2f to "量血 🩸🩸", 0.5f to "量血 🩸", 0f to "量血").forEach { (rating, label) ->
            blood.onRatingBarChangeListener.onRatingChanged(blood, rating, true)
            assertEquals(label, period.binding.tvBloodLabel.text.toString())
        }
        // A change not made by the user leaves the label as it was.
        blood.onRatingBarChangeListener.onRatingChanged(blood, 5f, false)
        assertEquals("量血", period.binding.tvBloodLabel.text.toString())
        val pain = period.binding.rbPain
        // The pain bar follows the same pattern, showing bolts for ratings 5, 3 and 1.
        mapOf(5f to "痛感 ⚡⚡⚡", 3f to "痛感 ⚡⚡", 1f to "痛感 ⚡", 0f to "痛感").forEach { (rating, label) ->
            pain.onRatingBarChangeListener.onRatingChanged(pain, rating, true)
            assertEquals(label, period.binding.tvPainLabel.text.toString())
        }
    }

    @Test
    fun swipingMovesMonthsAndYearsAndRedrawsTheMarks() {
        storeSetting()
        val calendar = periodTab().binding.calendarView
        val year = calendar.shownYear
        val month = calendar.shownMonth
        fun swipe(fromX: Float, toX: Float) {
            calendar.touch(MotionEvent.ACTION_DOWN, fromX, 10f)
            calendar.touch(MotionEvent.ACTION_UP, toX, 10f)
        }
        val marks = calendar.schemeDate
        // A right-to-left swipe over most of the width shows the next month. month % 12 + 1 wraps
        // 12 to 1.
        swipe(calendar.width * 0.9f, calendar.width * 0.1f)
        assertEquals(month % 12 + 1, calendar.shownMonth)
        // Moving replaces the mark map rather than editing it in place.
        assertNotSame(marks, calendar.schemeDate)
        // Twelve forward swipes in all reach the same month a year later, and twelve back return
        // to the start.
        repeat(11) { swipe(calendar.width * 0.9f, calendar.width * 0.1f) }
        assertEquals(year + 1 to month, calendar.shownYear to calendar.shownMonth)
        repeat(12) { swipe(calendar.width * 0.1f, calendar.width * 0.9f) }
        assertEquals(year to month, calendar.shownYear to calendar.shownMonth)
        // A drag of 5% of the width moves nothing.
        swipe(calendar.width * 0.5f, calendar.width * 0.45f)
        assertEquals(year to month, calendar.shownYear to calendar.shownMonth)
    }

    @Test
    fun holderDateSelectionLoadsRecordsOnlyUpToToday() {
        PeriodViewModel.RecordHolder().save(listOf(PeriodRecord("2020-1-5", 1, blood = 2f)))
        val period = periodTab()
        // Kind 0 with the fragment makes the holder pass date selections on to it. Months in
        // com.haibin.calendarview.Calendar are 1-based.
        val holder = MultiTypeHolder(0, period)
        holder.onDateSelected(Calendar().apply { year = 2020; month = 1; day = 5 })
        // A past day is not future, and its stored blood rating is loaded.
        assertEquals(false, period.viewModel.isFuture.value)
        assertEquals(5, period.viewModel.selectedDay.value)
        assertEquals("2020-1-5", period.viewModel.selectedDate)
        assertEquals(2f, period.binding.rbBlood.rating)

        holder.onDateSelected(Calendar().apply { year = 2999; month = 1; day = 6 })
        assertEquals(true, period.viewModel.isFuture.value)
        assertEquals(6, period.viewModel.selectedDay.value)
        assertEquals("2999-1-6", period.viewModel.selectedDate)
        // A future day is flagged, and its day and date are still stored, but the bars keep the
        // earlier rating.
        assertEquals(2f, period.binding.rbBlood.rating)
    }

    @Test
    fun buildFlagsNamesBloodAndPain() {
        val period = PeriodFragment()
        // No flags give an empty string. Blood adds B and pain adds P, in that order.
        assertEquals("", period.buildFlags(PeriodRecord("2026-1-1", 1)))
        assertEquals("|B", period.buildFlags(PeriodRecord("2026-1-1", 1, blood = 1f)))
        assertEquals("|P", period.buildFlags(PeriodRecord("2026-1-1", 1, pain = 1f)))
        assertEquals("|BP", period.buildFlags(PeriodRecord("2026-1-1", 1, blood = 1f, pain = 1f)))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun weekRowsDrawMarksAndSelection() {
        // A setting that starts today puts both marks and today's selection on the shown month.
        storeSetting(JavaCalendar.getInstance().text())
        val calendar = periodTab().binding.calendarView
        val bitmap = Bitmap.createBitmap(calendar.width, calendar.height, Bitmap.Config.ARGB_8888)
        calendar.draw(Canvas(bitmap))
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // The selection colour and the mark colour must each appear in at least one pixel.
        assertTrue("selection", pixels.any { it == 0xFFE91E63.toInt() })
        assertTrue("marks", pixels.any { it == 0xFFF06292.toInt() })
    }
}
