/*
 * Context helpers; activityOf unwraps ContextWrapper layers until it reaches an Activity.
 */
package com.t058500225.base.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment

object ContextUtil {
    @JvmStatic
    fun contextOf(fragment: Fragment): Context = fragment.requireContext()

    @JvmStatic
    fun contextOf(context: Context): Context = context

    /** The activity a context is, or wraps. */
    @JvmStatic
    fun activityOf(context: Context): Activity {
        var c = context
        // A context that is neither an Activity nor a ContextWrapper makes this cast throw.
        while (c !is Activity) c = (c as ContextWrapper).baseContext
        return c
    }
}
