/*
 * Validates the period settings typed into a SettingFragment and, when they pass, stores them in
 * the default shared preferences and leaves the screen. It reads three input values and checks
 * them in order. It then writes LAST_PERIOD, PERIOD_DAYS and PERIOD_INTERVAL synchronously. After
 * that it either opens MainActivity or posts a PeriodSavedEvent, and then it finishes the host
 * activity. The fragment field must be assigned before the first click.
 */
package com.bravebex.dymyjjl.databinding

import android.content.Intent
import android.view.View
import androidx.core.content.edit
import com.t058500225.base.util.ContextUtil
import com.bravebex.dymyjjl.module.main.MainActivity
import com.bravebex.dymyjjl.module.period.SettingFragment
import event.PeriodSavedEvent
import org.greenrobot.eventbus.EventBus
import ui.Toasts
import app.prefs.SharedPrefsUtil

/**
 * 保存并开始
 */
class SettingSaveListener : View.OnClickListener {

    /**
     * Must be set before the first click; reading it while unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragment: SettingFragment

    override fun onClick(view: View) {
        // orEmpty turns a null value into an empty string, so the completeness check below catches
        // both cases.
        val days = fragment.day_input.value.orEmpty()
        val interval = fragment.interval_input.value.orEmpty()
        val lastPeriod = fragment.last_period_input.value

        // Checks run in order and only the first failing one is shown. On any failure nothing is
        // saved and the screen stays open.
        when {
            lastPeriod.isNullOrEmpty() -> {
                Toasts.show(fragment, "请输入上次月经日")
            }

            days.isEmpty() || interval.isEmpty() -> {
                Toasts.show(fragment, "请输入完整信息")
            }

            else -> {
                val periodDays = days.toInt()
                // The range is inclusive, so 3 and 20 pass; 2 or 21 shows the range toast and
                // nothing is saved.
                if (periodDays > 20 || periodDays < 3) {
                    Toasts.show(fragment, "月经天数区间在3-20")
                } else {
                    val intervalDays = interval.toInt()
                    // Inclusive 17..60: an interval of 28 passes, while 16 or 61 stops here.
                    if (intervalDays > 60 || intervalDays < 17) {
                        Toasts.show(fragment, "周期天数区间在17-60")
                    } else {
                        fragment.context?.let {
                            // commit = true writes to disk synchronously, so the values are stored
                            // before the activity is finished below. If the fragment has no
                            // context, the write is skipped but the exit path still runs.
                            SharedPrefsUtil.getDefaultPrefs(it).edit(commit = true) {
                                putString("LAST_PERIOD", fragment.last_period_input.value)
                                putInt("PERIOD_DAYS", periodDays)
                                putInt("PERIOD_INTERVAL", intervalDays)
                            }
                        }

                        if (fragment.startMainOnSave) {
                            fragment.startActivity(
                                Intent(
                                    ContextUtil.contextOf(fragment),
                                    MainActivity::class.java
                                )
                            )

                        } else {
                            EventBus.getDefault().post(PeriodSavedEvent())
                        }
                        // Runs after either exit path. If the fragment is detached, activity is
                        // null and nothing is finished.
                        fragment.activity?.finish()
                    }
                }
            }
        }

    }
}
