/*
 * Implements AdController with no-op ad calls (init, banner, interstitial and reset do nothing),
 * so only the lifecycle parts act: activity matching is handed to an ActivityMatcher registered on
 * the app, and splash completion either finishes the activity or calls its proceed.
 */
package adsplash

import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import matching.MatchCallback
import com.t058500225.base.base.AppContext
import com.t058500225.base.base.BaseSplashActivity
import com.bravebex.dymyjjl.App

class SplashAdHandler : AdController {
    override fun initAds(context: AppContext, adAppId: String) {
    }

    override fun showBanner(lifecycleOwner: LifecycleOwner, keyName: String, container: ViewGroup?) {
    }

    override fun showInterstitial(lifecycleOwner: LifecycleOwner, keyName: String) {
    }


    /**
     * The matcher receives every activity lifecycle event of the whole app from now on, and each
     * call adds another listener.
     */
    override fun registerMatcher(app: App, list: Set<*>, matchCallback: MatchCallback) {
        app.registerActivityLifecycleCallbacks(ActivityMatcher(list, matchCallback))
    }

    fun reset() {
    }

    override fun finishActivity(baseSplashActivity: BaseSplashActivity) {
        baseSplashActivity.finish()
    }

    override fun onSplashDone(baseSplashActivity: BaseSplashActivity) {
        baseSplashActivity.proceed()
    }
}
