package com.bravebex.dymyjjl

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import adsplash.AdController
import adsplash.SplashAdHandler
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

val app: App get() = RuntimeEnvironment.getApplication() as App

fun idle() = shadowOf(getMainLooper()).idle()

/** The next activity started, built and set up as Android would. */
fun <T : Activity> startNext(type: Class<T>): T {
    val intent: Intent = shadowOf(app).nextStartedActivity
    require(intent.component!!.className == type.name) { "started ${intent.component}" }
    return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
}

/** The app's ad controller, recording the keys of the banners and interstitials asked for. */
class RecordingAds : AdController by SplashAdHandler() {
    val keys = mutableListOf<String>()

    override fun showBanner(lifecycleOwner: LifecycleOwner, keyName: String, container: ViewGroup?) {
        keys += keyName
    }

    override fun showInterstitial(lifecycleOwner: LifecycleOwner, keyName: String) {
        keys += keyName
    }

    companion object {
        fun install() = RecordingAds().also { app.adController = it }
    }
}
