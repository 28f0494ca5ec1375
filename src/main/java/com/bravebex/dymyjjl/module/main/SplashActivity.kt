/*
 * Launch screen that runs the inherited launch task in lifecycleScope and then routes the user. It
 * goes to the setting screen when no LAST_PERIOD is stored, and to MainActivity otherwise. The
 * overrides supply the base class with its ad unit ids, the preference keys that enable each ad,
 * the ad container and the layout.
 */
package com.bravebex.dymyjjl.module.main

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.t058500225.base.base.LazyTask
import com.t058500225.base.util.ContextUtil
import com.bravebex.dymyjjl.R
import com.bravebex.dymyjjl.module.period.SettingFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.prefs.SharedPrefsUtil

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    /**
     * Holds the coroutine started in onCreate; lifecycleScope cancels it when the activity is
     * destroyed.
     */
    lateinit var launchJob: Job

    val lazyTask = lazy(LazyTask(this, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchJob = lifecycleScope.launch {
            runLaunchTask()
        }
    }

    override val adUnitIds: Array<String>
        get() {
            return arrayOf("YOUR_PLACEMENT_ID_1", "YOUR_PLACEMENT_ID_2")
        }

    /**
     * Index 0 checks first_splash_ad and index 1 checks splash_ad; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun isAdEnabled(index: Int): Boolean {
        return serviceConfig.isEnabled(
            arrayOf("first_splash_ad", "splash_ad")[index]
        )
    }

    override val adLayout: ViewGroup
        get() = findViewById(R.id.ad_layout)

    override val layoutId: Int
        get() = R.layout.activity_splash

    override fun navigateNext() {

        // A missing or empty LAST_PERIOD counts as the first run; SettingSaveListener writes this
        // key on a successful save.
        if (SharedPrefsUtil.getDefaultPrefs(this).getString("LAST_PERIOD", "")
                .orEmpty()
                .isEmpty()
        ) {
            SettingFragment.start(this, true)
        } else {
            startActivity(Intent(ContextUtil.contextOf(this), MainActivity::class.java))
        }

        // Finishing here keeps the splash screen off the back stack on either route.
        finish()

    }
}
