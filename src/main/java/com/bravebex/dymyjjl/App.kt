package com.bravebex.dymyjjl

import adsplash.AdController
import adsplash.SplashAdHandler
import com.bravebex.dymyjjl.module.main.ContextHelper
import com.bravebex.dymyjjl.module.main.MainActivityEntryPoint
import com.bravebex.dymyjjl.module.main.MineFragmentEntryPoint
import com.bravebex.dymyjjl.module.period.PeriodFragmentEntryPoint
import com.t058500225.base.base.AppContext
import devicekeystore.AndroidKeyStoreStandIn

/**
 * The application; it is also the component the Hilt bases read their entry points from.
 */
class App : AppContext(), o7.b, MainActivityEntryPoint, ContextHelper, PeriodFragmentEntryPoint, MineFragmentEntryPoint {

    /** The ad controller; a test may put another in its place. */
    var adController: AdController = SplashAdHandler()

    override fun onCreate() {
        super.onCreate()
        instance = this
        AndroidKeyStoreStandIn.install()
    }

    override fun e(): Any = this

    companion object {
        lateinit var instance: App
    }
}
