/*
 * Context-available hook for the two Hilt activity bases, chosen by kind: 1 casts to the main
 * activity base, and any other value casts to the splash base. The componentInitialized flag makes
 * the work run only once; it then reads e() and casts it to that kind's entry point, which throws
 * if it is not one.
 */
package com.t058500225.base.base

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.bravebex.dymyjjl.module.main.ContextHelper
import com.bravebex.dymyjjl.module.main.Hilt_MainActivity
import com.bravebex.dymyjjl.module.main.Hilt_SplashActivity
import com.bravebex.dymyjjl.module.main.MainActivityEntryPoint

/**
 * Injects a Hilt activity base once its context is available: kind 1 the main activity, kind 2
 * the splash.
 */
class ContextAvailableListener(private val hiltBase: Any, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        when (kind) {
            1 -> (hiltBase as Hilt_MainActivity<*>).run {
                if (!componentInitialized) {
                    componentInitialized = true
                    e() as MainActivityEntryPoint
                }
            }
            else -> (hiltBase as Hilt_SplashActivity).run {
                if (!componentInitialized) {
                    componentInitialized = true
                    e() as ContextHelper
                }
            }
        }
    }
}
