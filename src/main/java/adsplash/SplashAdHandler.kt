package adsplash

import android.app.Activity
import android.app.Application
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


    override fun registerMatcher(app: App, list: Set<*>, matchCallback: MatchCallback) {
        // The cast throws if app is not an Application.
        val application = app as Application
        // From here on the callbacks see every activity in the application.
        application.registerActivityLifecycleCallbacks(ActivityMatcher(list, matchCallback))
    }

    fun reset() {
    }

    override fun finishActivity(baseSplashActivity: BaseSplashActivity) {
        val act = baseSplashActivity as Activity
        act.finish()
    }

    /**
     * Unlike finishActivity, this hands control to proceed.
     */
    override fun onSplashDone(baseSplashActivity: BaseSplashActivity) {
        baseSplashActivity.proceed()
    }
}
