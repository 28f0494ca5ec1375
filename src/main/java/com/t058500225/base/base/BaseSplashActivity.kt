/*
 * Splash base class: subclasses supply the layout, the ad container, the ad unit ids, a per-index
 * switch and navigateNext. runLaunchTask requests one banner for each enabled unit and then calls
 * onSplashDone; proceed leads to navigateNext.
 */
package com.t058500225.base.base

import adservice.AdServiceConfig
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bravebex.dymyjjl.App

/**
 * Splash screen: shows the splash ad of each enabled unit, then hands on to navigateNext.
 */
abstract class BaseSplashActivity : AppCompatActivity() {

    abstract val adUnitIds: Array<String>

    abstract fun isAdEnabled(index: Int): Boolean

    abstract val adLayout: ViewGroup

    abstract val layoutId: Int

    abstract fun navigateNext()

    /** The ad service's switches. */
    val serviceConfig = AdServiceConfig()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
    }

    suspend fun runLaunchTask() {
        // Example: with three ids and only index 1 enabled, only adUnitIds[1] is shown; with none
        // enabled, only onSplashDone runs.
        adUnitIds.indices.filter { isAdEnabled(it) }.forEach {
            App.instance.adController.showBanner(this, adUnitIds[it], adLayout)
        }
        App.instance.adController.onSplashDone(this)
    }

    fun proceed() = navigateNext()
}
