package ui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.core.view.WindowCompat
import views.ViewCreator

/**
 * Window and system bar styling of the app's screens: white bars with dark icons.
 */
object ActivityStyler {
    @JvmStatic
    fun setupWindow(activity: Activity) {
        activity.window.statusBarColor = Color.WHITE
    }

    @JvmStatic
    fun setupStatusBar(activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
    }

    @JvmStatic
    fun applyStatusBarStyle(activity: Activity) = setupStatusBar(activity)

    @JvmStatic
    fun applyNavigationBarStyle(activity: Activity) {
        activity.window.navigationBarColor = Color.WHITE
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightNavigationBars = true
    }

    /** Makes views of a given class through its (Context) constructor. */
    @JvmStatic
    fun viewFactoryOf(activity: Activity): ViewCreator =
        ViewCreator { context: Context, viewClass -> viewClass.getConstructor(Context::class.java).newInstance(context) }
}
