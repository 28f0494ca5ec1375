/*
 * Acts only when an activity is created; the other six lifecycle hooks are empty, so starting,
 * pausing or destroying a matched activity triggers nothing.
 */
package adsplash

import android.app.Activity
import android.app.Application
import android.os.Bundle
import matching.MatchCallback

/**
 * Tells the callback of each created activity whose class is in the set.
 */
class ActivityMatcher(private val classes: Set<*>, private val callback: MatchCallback) :
    Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // This is an exact class test, so a subclass of a listed activity does not match, and the
        // set may hold objects of any type.
        if (activity.javaClass in classes) callback.onMatched(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
