/*
 * Screens reach this contract through App.instance.adController. BaseSplashActivity calls
 * showBanner once per enabled unit and then onSplashDone, passing itself as the lifecycle owner.
 */
package adsplash

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bravebex.dymyjjl.App
import com.t058500225.base.base.AppContext
import com.t058500225.base.base.BaseSplashActivity
import matching.MatchCallback

/**
 * The app's ads: banners (the splash ad among them), interstitials and the splash hand-over.
 */
interface AdController {
    fun initAds(context: AppContext, adAppId: String)

    /**
     * keyName names the ad unit; the splash passes one entry of its adUnitIds.
     */
    fun showBanner(lifecycleOwner: LifecycleOwner, keyName: String, container: ViewGroup?)

    fun showInterstitial(lifecycleOwner: LifecycleOwner, keyName: String)

    fun registerMatcher(app: App, list: Set<*>, matchCallback: MatchCallback)

    fun finishActivity(baseSplashActivity: BaseSplashActivity)

    fun onSplashDone(baseSplashActivity: BaseSplashActivity)
}
