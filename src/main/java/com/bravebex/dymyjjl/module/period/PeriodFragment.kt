/*
 * Shows a calendar marked with predicted fertile, period and safe days, worked out from the stored
 * last period date, cycle interval and period length, with the day records from the view model's
 * record holder laid over them. onActivityCreated wires the binding and view model, loads the last
 * period once on first run, selects today and loads its records, and redraws marks whenever the
 * month or year changes. A PeriodEvent, handled on the main thread, reloads the period from
 * preferences and redraws. refreshSchemes builds a map keyed by each day's string, so a later mark
 * for a day replaces an earlier one.
 */
package com.bravebex.dymyjjl.module.period

import android.os.Bundle
import androidx.core.content.edit
import androidx.fragment.app.viewModels
import com.haibin.calendarview.CalendarView
import com.bravebex.dymyjjl.data.bean.PeriodRecord
import com.bravebex.dymyjjl.databinding.FragmentPeriodBinding
import dagger.hilt.android.AndroidEntryPoint
import event.PeriodEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import prefs.getDefaultPrefs
import ui.ActivityStyler
import util.toScheme
import java.util.Calendar

@AndroidEntryPoint
class PeriodFragment : Hilt_PeriodFragment<FragmentPeriodBinding>() {

    val viewModel: PeriodViewModel by viewModels()

    /**
     * Builds the suffix added to record marks: blood 2 and pain 0 gives "|B", both above zero
     * gives "|BP", and neither gives "".
     */
    fun buildFlags(record: PeriodRecord): String {
        val hasBlood = record.blood > 0f
        val hasPain = record.pain > 0f
        if (!hasBlood && !hasPain) return ""
        val sb = StringBuilder("|")
        if (hasBlood) sb.append("B")
        if (hasPain) sb.append("P")
        return sb.toString()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActivityStyler.applyStatusBarStyle(requireActivity())
        ActivityStyler.applyNavigationBarStyle(requireActivity())

        viewModel.fragment = this
        binding.page = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // 首次进入：根据用户填写的上次日期初始化
        if (requireContext().getDefaultPrefs().getBoolean("FIRST_SETTING", true)) {
            // FIRST_SETTING defaults to true, so this block runs only until the flag is cleared
            // just below. Later creations skip loadPeriod here.
            val lastPeriod = requireContext().getDefaultPrefs().getString("LAST_PERIOD", "") ?: ""
            requireContext().getDefaultPrefs().edit {
                putBoolean("FIRST_SETTING", false)
            }
            viewModel.loadPeriod(lastPeriod)
        }

        // Paging to another month or year redraws every mark from the record holder's current
        // list.
        binding.calendarView.setOnMonthChangeListener { _, _ ->
            refreshSchemes(viewModel.recordHolder.list())
        }
        binding.calendarView.setOnYearChangeListener {
            refreshSchemes(viewModel.recordHolder.list())
        }
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {}

            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
                if (calendar == null) return
                // Month and day are not zero-padded, which is the same form as the "yyyy-M-d"
                // pattern that refreshSchemes parses.
                viewModel.selectedDate = "${calendar.year}-${calendar.month}-${calendar.day}"
                viewModel.loadRecords(viewModel.selectedDate)
            }
        })

        // Starts on today's date, so today's records load before the user taps any day.
        viewModel.selectedDate = "${binding.calendarView.curYear}-${binding.calendarView.curMonth}-${binding.calendarView.curDay}"
        viewModel.loadRecords(viewModel.selectedDate)

        // This is registered once, here, and unregistered in onDestroy. A recreated view finds it
        // registered already.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        // Labels change only on user drags: 4 and above shows three marks, 2 to below 4 shows two,
        // and any rating above 0 shows one.
        binding.rbBlood.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) binding.tvBloodLabel.text = when {
                rating >= 4f -> "量血 🩸🩸🩸"
                rating >= 2f -> "量血 🩸🩸"
                rating > 0f -> "量血 🩸"
                else -> "量血"
            }
        }
        binding.rbPain.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) binding.tvPainLabel.text = when {
                rating >= 4f -> "痛感 ⚡⚡⚡"
                rating >= 2f -> "痛感 ⚡⚡"
                rating > 0f -> "痛感 ⚡"
                else -> "痛感"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onActivityCreated, so the fragment stops receiving
        // PeriodEvent once destroyed.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PeriodEvent) {
        // Reads LAST_PERIOD again at event time before redrawing with the holder's list.
        viewModel.loadPeriod(requireContext().getDefaultPrefs().getString("LAST_PERIOD", "") ?: "")
        refreshSchemes(viewModel.recordHolder.list())
    }

    fun refreshSchemes(list: ArrayList<PeriodRecord>) {
        // With no context or no stored date, this returns before touching the calendar, so the
        // existing marks stay as they are.
        val lastDateStr = context?.getDefaultPrefs()?.getString("LAST_PERIOD", "") ?: ""
        if (lastDateStr.isEmpty()) return

        val cal = Calendar.getInstance()
        // A stored value that does not match yyyy-M-d makes parse throw here.
        cal.time = java.text.SimpleDateFormat("yyyy-M-d", java.util.Locale.getDefault()).parse(lastDateStr)!!

        val interval = context?.getDefaultPrefs()?.getInt("PERIOD_INTERVAL", 28)
            ?: 28
        val days = context?.getDefaultPrefs()?.getInt("PERIOD_DAYS", 7) ?: 7
        val schemes = mutableMapOf<String, com.haibin.calendarview.Calendar>()

        // 以上次月经为中心，往前推6个周期，往后推6个周期
        val startDate = cal.clone() as Calendar
        // Steps back six cycles: with interval 28, the start is 168 days before the last period.
        startDate.add(Calendar.DAY_OF_YEAR, -(interval * 6))

        (0 until 13).forEach { c ->
            val nextPeriod = startDate.clone() as Calendar
            // Cycle c ends at start + interval·(c+1). Ovulation falls 14 days before that, and the
            // 10 marked days run from 19 to 10 days before it. For a 28-day cycle starting on day
            // 0, these are days 9 through 18.
            nextPeriod.add(Calendar.DAY_OF_YEAR, interval * (c + 1))
            val ovulation = nextPeriod.clone() as Calendar
            ovulation.add(Calendar.DAY_OF_YEAR, -14)
            val fertileStart = ovulation.clone() as Calendar
            fertileStart.add(Calendar.DAY_OF_YEAR, -5)
            (0 until 10).forEach { b ->
                val fertileDay = fertileStart.clone() as Calendar
                fertileDay.add(Calendar.DAY_OF_YEAR, b)
                toScheme(fertileDay, "排").let { sch ->
                    schemes[sch.toString()] = sch
                }
            }
        }
        // Thirteen period blocks of `days` length begin at the start and step by the interval.
        // They are written after the fertile marks, so a period mark replaces a fertile mark with
        // the same key.
        val periodStart = startDate.clone() as Calendar
        (0 until 13).forEach {
            (0 until days).forEach { b ->
                val periodDay = periodStart.clone() as Calendar
                periodDay.add(Calendar.DAY_OF_YEAR, b)
                toScheme(periodDay, "经").let { sch ->
                    schemes[sch.toString()] = sch
                }
            }
            periodStart.add(Calendar.DAY_OF_YEAR, interval)
        }
        // 安全期：首尾范围内其余未标记的日期
        if (schemes.isNotEmpty()) {
            // The range runs from the earliest to the latest marked day, whatever their order in
            // the map.
            val timeList = schemes.values.map { it.timeInMillis }
            val firstTime = timeList.minOrNull() ?: 0
            val lastTime = timeList.maxOrNull() ?: 0
            if (firstTime > 0) {
                val s = Calendar.getInstance()
                s.timeInMillis = firstTime
                val e = Calendar.getInstance()
                e.timeInMillis = lastTime
                // Walks one day at a time from the earliest to the latest mark, including the last
                // day. Every day without a mark there becomes "安".
                while (s.before(e) || s.time == e.time) {
                    val dCal = com.haibin.calendarview.Calendar()
                    dCal.year = s.get(Calendar.YEAR)
                    // Calendar.MONTH counts from zero, so 1 is added to give the 1–12 month used
                    // in the day key.
                    dCal.month = s.get(Calendar.MONTH) + 1
                    dCal.day = s.get(Calendar.DAY_OF_MONTH)
                    val dStr = dCal.toString()
                    if (!schemes.containsKey(dStr)) {
                        // 不与排卵日和经期重叠，标为安全期
                        toScheme(s, "安").let { sch ->
                            schemes[sch.toString()] = sch
                        }
                    }
                    s.add(Calendar.DAY_OF_YEAR, 1)
                }
            }
        }

        // 叠加实际月经记录（开始/经期/结束）
        val recordSchemes = schemes.toMutableMap()
        list.forEach { record ->
            val parts = record.date.split("-")
            // Records whose date does not split into exactly three parts are skipped. Non-numeric
            // parts make toInt throw.
            if (parts.size == 3) {
                val recordDay = com.haibin.calendarview.Calendar()
                recordDay.year = parts[0].toInt()
                recordDay.month = parts[1].toInt()
                recordDay.day = parts[2].toInt()
                /**
                 * Only statuses 1, 2 and 3 assign a scheme here: start, middle or end, each
                 * followed by the buildFlags suffix.
                 */
                when (record.status) {
                    1 -> {
                        recordDay.scheme = "RECORD_START:开始" + buildFlags(record)
                    }
                    2 -> recordDay.scheme = "RECORD_MID" + buildFlags(record)
                    3 -> recordDay.scheme = "RECORD_END:结束" + buildFlags(record)
                }
                if (recordDay.scheme.length > 0) {
                    // A record mark replaces any predicted mark stored under the same day key.
                    recordSchemes[recordDay.toString()] = recordDay
                }
            }
        }

        // The calendar receives the whole merged map, predictions and records together, in one
        // call.
        binding.calendarView.setSchemeDate(recordSchemes)
    }
}
