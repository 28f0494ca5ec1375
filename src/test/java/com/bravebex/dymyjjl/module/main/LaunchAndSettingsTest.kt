/*
 * Drives the splash, settings and main screens through the app's real flow. On a first run
 * SplashActivity sends the user to the settings page hosted in FragmentAttachActivity. Once a
 * period is stored, it opens MainActivity instead. The settings page validates its three fields
 * and stores them in the default prefs. It then either opens the main screen or closes back to
 * whichever screen opened it.
 */
package com.bravebex.dymyjjl.module.main

import android.widget.RadioButton
import androidx.core.content.edit
import com.bravebex.dymyjjl.RecordingAds
import com.bravebex.dymyjjl.app
import com.bravebex.dymyjjl.idle
import com.bravebex.dymyjjl.module.period.PeriodFragment
import com.bravebex.dymyjjl.module.period.SettingFragment
import com.bravebex.dymyjjl.startNext
import com.bravebex.dymyjjl.module.mine.MineFragment
import com.t058500225.base.base.FragmentAttachActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.getDefaultPrefs

@RunWith(RobolectricTestRunner::class)
class LaunchAndSettingsTest {

    /**
     * The settings page must be the only fragment of the next started FragmentAttachActivity.
     * startNext fails if a different activity was started.
     */
    private fun settings() = startNext(FragmentAttachActivity::class.java).supportFragmentManager.fragments.single() as SettingFragment

    /** The settings screen as a first-run splash opens it. */
    private fun settingsFromSplash(): SettingFragment {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return settings()
    }

    /**
     * Fills the three fields, taps save and runs the posted work. It returns the text of the
     * latest toast, or null when no toast has been shown.
     */
    private fun SettingFragment.save(lastPeriod: String, days: String, interval: String): String? {
        requireBinding().etLastPeriod.setText(lastPeriod)
        requireBinding().etDay.setText(days)
        requireBinding().etInterval.setText(interval)
        requireBinding().btnSave.performClick()
        idle()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun splashShowsEnabledAdsThenOpensSettingsOnFirstRunAndMainOnceAPeriodIsStored() {
        val ads = RecordingAds.install()
        val controller = Robolectric.buildActivity(SplashActivity::class.java)
        // Adds the splash ad key before setup so onCreate sees it as enabled.
        controller.get().serviceConfig.enabled += "splash_ad"
        val splash = controller.setup().get()
        // The splash asks the ad controller for exactly one placement.
        assertEquals(listOf("YOUR_PLACEMENT_ID_2"), ads.keys)
        assertTrue(splash.isFinishing)
        assertTrue(settings().startMainOnSave)

        // With a last period stored, the splash opens MainActivity instead of settings.
        app.getDefaultPrefs().edit(commit = true) { putString("LAST_PERIOD", "2026-11-20") }
        assertTrue(Robolectric.buildActivity(SplashActivity::class.java).setup().get().isFinishing)
        startNext(MainActivity::class.java)
    }

    @Test
    fun invalidSettingsShowTheFirstBrokenRuleAndStoreNothing() {
        val settings = settingsFromSplash()
        // Each call breaks one rule, and the toast names the first rule broken. The order is:
        // missing last period, missing days or interval, days outside 3 to 20, then interval
        // outside 17 to 60.
        assertEquals("请输入上次月经日", settings.save("", "5", "28"))
        assertEquals("请输入完整信息", settings.save("2026-11-20", "", "28"))
        assertEquals("请输入完整信息", settings.save("2026-11-20", "5", ""))
        assertEquals("月经天数区间在3-20", settings.save("2026-11-20", "2", "28"))
        // Days 21 and interval 16 both break their ranges, and the days message wins because it is
        // checked first.
        assertEquals("月经天数区间在3-20", settings.save("2026-11-20", "21", "16"))
        assertEquals("周期天数区间在17-60", settings.save("2026-11-20", "3", "16"))
        assertEquals("周期天数区间在17-60", settings.save("2026-11-20", "20", "61"))
        // A rejected save stores no key, keeps the page open and starts nothing.
        assertFalse(app.getDefaultPrefs().contains("LAST_PERIOD"))
        assertFalse(settings.requireActivity().isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun validSettingsFromTheSplashAreStoredAndOpenMain() {
        val settings = settingsFromSplash()
        // Days 3 and interval 17, the lowest allowed values, pass without any toast.
        assertNull(settings.save("2026-11-20", "3", "17"))
        val prefs = app.getDefaultPrefs()
        assertEquals("2026-11-20", prefs.getString("LAST_PERIOD", null))
        assertEquals(3, prefs.getInt("PERIOD_DAYS", 0))
        assertEquals(17, prefs.getInt("PERIOD_INTERVAL", 0))
        assertTrue(settings.requireActivity().isFinishing)
        startNext(MainActivity::class.java)
    }

    @Test
    fun mineEntryOpensSettingsWhoseSaveReloadsTheOpenPeriodTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val period = main.supportFragmentManager.findFragmentByTag("月经记录") as PeriodFragment
        assertTrue(period.viewModel.recordHolder.list().isEmpty())

        (main.requireBinding().radioGroup.getChildAt(2) as RadioButton).isChecked = true
        idle()
        (main.supportFragmentManager.findFragmentByTag("我的") as MineFragment).requireBinding().tvPeriodSetting.performClick()
        val settings = settings()
        // When opened from the Mine tab, save does not start the main screen.
        assertFalse(settings.startMainOnSave)
        assertNull(settings.save("2026-11-20", "4", "30"))
        assertTrue(settings.requireActivity().isFinishing)
        // Save only closes the page, and no new activity is started.
        assertNull(shadowOf(app).nextStartedActivity)
        // The period tab that was already open has reloaded. It now holds four days from the
        // stored start: status 1 for the first day, 2 for the two middle days and 3 for the last.
        assertEquals(
            listOf("2026-11-20" to 1, "2026-11-21" to 2, "2026-11-22" to 2, "2026-11-23" to 3),
            period.viewModel.recordHolder.list().map { it.date to it.status }
        )
        assertEquals("RECORD_START:开始", period.binding.calendarView.schemeDate["20261120"]!!.scheme)
    }
}
