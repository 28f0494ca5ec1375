/*
 * Hosts the bottom-tab screen. It builds one RadioButton per MainTabConfig inside the binding's
 * radio group and swaps fragments in attach_layout when the checked button changes. Each tab's
 * fragment is found by using the tab text as its fragment tag, and is created through onChecked
 * only when no fragment with that tag exists. Every other fragment is hidden and capped at
 * STARTED, so only the visible one reaches RESUMED. An interstitial is requested on every tab
 * change and on each return to the foreground after a stop.
 */
package com.bravebex.dymyjjl.module.main

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.get
import androidx.lifecycle.Lifecycle
import com.bravebex.dymyjjl.App
import com.t058500225.base.util.ContextUtil
import com.bravebex.dymyjjl.R
import com.bravebex.dymyjjl.databinding.ActivityMainBinding
import com.bravebex.dymyjjl.module.home.HomeFragment
import com.bravebex.dymyjjl.module.mine.MineFragment
import com.bravebex.dymyjjl.module.period.PeriodFragment
import dagger.hilt.android.AndroidEntryPoint
import ui.ActivityStyler

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(),
    RadioGroup.OnCheckedChangeListener {

    /**
     * Stays false through the first onStart. onStop sets it and nothing clears it, so every later
     * onStart requests the return interstitial.
     */
    var stopped = false

    /**
     * The list order is the button order; index 1 is the tab checked at startup.
     */
    val tabs = listOf(
        MainTabConfig(
            "首页",
            R.drawable.main_tab_1,
            { HomeFragment() },
            R.drawable.main_tab_1_checked
        ),
        MainTabConfig(
            "月经记录",
            R.drawable.shape_empty,
            { PeriodFragment() },
            R.drawable.shape_empty
        ),
        MainTabConfig(
            "我的",
            R.drawable.main_tab_3,
            { MineFragment() },
            R.drawable.main_tab_3_checked
        ),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireBinding().page = this

        ContextUtil.activityOf(this).window.statusBarColor = Color.WHITE
        ActivityStyler.setupStatusBar(this)

        tabs.forEach { tab ->
            requireBinding().radioGroup.apply {
                // The id is set to NO_ID, and RadioGroup gives children without an id a generated
                // one when they are added. onCheckedChanged relies on that id to find the button.
                val button = ActivityStyler.viewFactoryOf(this@MainActivity)
                    .create(this@MainActivity, RadioButton::class.java)
                    .also { it.id = View.NO_ID } as RadioButton
                addView(
                    button.apply {
                        text = tab.text
                        setCompoundDrawablesWithIntrinsicBounds(null, tab.stateDrawable, null, null)
                        setTextColor(tab.textColorStateList)
                        // The tag lets onCheckedChanged recover the config from the checked
                        // button.
                        tag = tab
                        buttonDrawable = null
                        setBackgroundResource(0)
                        gravity = Gravity.CENTER
                    }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                )
            }
        }


        // The listener is set before index 1 is checked, so that check runs onCheckedChanged and
        // shows the middle tab's fragment.
        requireBinding().radioGroup.setOnCheckedChangeListener(this)

        (requireBinding().radioGroup[1] as RadioButton).isChecked = true


    }


    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val currentTabConfig = group.findViewById<RadioButton>(checkedId).tag as? MainTabConfig


        currentTabConfig?.let {

            val tag = it.text
            // Reuses a fragment already added under this tag, for example after an earlier
            // selection, instead of building a second one.
            val fragment = supportFragmentManager.findFragmentByTag(tag) ?: it.onChecked()

            supportFragmentManager.beginTransaction().run {
                // Every fragment, the target included, is hidden first; the target is then shown
                // or added below.
                supportFragmentManager.fragments.forEach { f ->
                    hide(f)
                    if (f != fragment) {
                        // Capping hidden tabs at STARTED moves them out of RESUMED while they stay
                        // in memory.
                        setMaxLifecycle(f, Lifecycle.State.STARTED)
                    }
                }

                if (fragment.isAdded) {
                    show(fragment)
                } else {
                    add(R.id.attach_layout, fragment, tag)
                }

                setMaxLifecycle(fragment, Lifecycle.State.RESUMED)

                // Allows the transaction even after the activity's state has been saved, instead
                // of throwing; in that case the change can be lost on restore.
                commitAllowingStateLoss()
            }


            // This also fires for the initial check made in onCreate.
            App.instance.adController.showInterstitial(this, "tab_inter")
        }


    }


    override fun onStart() {
        super.onStart()
        if (stopped) {
            App.instance.adController.showInterstitial(this, "return_inter")
        }
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }
}
