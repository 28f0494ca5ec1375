/*
 * Follows the launch chain under Robolectric, building each started activity with the intent that
 * started it. The main looper is idled after each build so queued starts get recorded. The chain
 * stops when no further activity was started, and the last activity built is the one reported and
 * drawn.
 */
package com.bravebex.dymyjjl

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper.getMainLooper
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start under Robolectric (README: the start command): the launcher activity the
 * manifest declares, then each activity it starts, until none is started; prints the screen
 * shown and writes it to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        lateinit var activity: Activity
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            shadowOf(getMainLooper()).idle()
            println("started ${activityClass.name}" + if (activity.isFinishing) " (finished)" else "")
            // Takes the next recorded start, or null once none is left, which ends the loop.
            intent = shadowOf(app).nextStartedActivity
        }
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .filter { it.isVisible }.map { it.javaClass.name }
        println("shown: ${activity.javaClass.name} with fragments $fragments")
        val root = activity.window.decorView
        // The decor view was laid out by setup, and its size becomes the bitmap size.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and missing folders are created.
        val out = File("target/screens/${activity.javaClass.simpleName}.png").apply { parentFile!!.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${out.absolutePath}")
    }
}
