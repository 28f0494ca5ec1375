/*
 * Checks SplashAdHandler under Robolectric. Its activity matcher reports only activities whose
 * class is in the given set. finishActivity and onSplashDone each end a splash screen, and
 * onSplashDone also starts FragmentAttachActivity. Each vr0 activity shows exactly one content
 * view.
 */
package adsplash

import android.app.Activity
import com.bravebex.dymyjjl.app
import com.bravebex.dymyjjl.module.main.SplashActivity
import com.bravebex.dymyjjl.startNext
import com.bravebex.dymyjjl.vr0.Gxvmsc2Activity
import com.bravebex.dymyjjl.vr0.Hwnwya0Activity
import com.bravebex.dymyjjl.vr0.Vhuqbb1Activity
import com.t058500225.base.base.BaseSplashActivity
import com.t058500225.base.base.FragmentAttachActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashAdHandlerTest {

    @Test
    fun matcherTellsOnlyActivitiesOfTheSet() {
        val matched = mutableListOf<Activity>()
        // Only the Gxvmsc2Activity is added to the list. The Hwnwya0Activity built after it is
        // outside the set, so it must leave the list unchanged.
        SplashAdHandler().registerMatcher(app, setOf(Gxvmsc2Activity::class.java)) { matched += it }
        val wanted = Robolectric.buildActivity(Gxvmsc2Activity::class.java).setup().get()
        Robolectric.buildActivity(Hwnwya0Activity::class.java).setup()
        assertEquals(listOf(wanted), matched)
    }

    @Test
    fun finishActivityEndsTheSplashAndSplashDoneProceeds() {
        // Replaces the app's controller with one whose onSplashDone does nothing. The splash
        // therefore stays open after setup, and only the direct calls below finish it.
        app.adController = object : AdController by SplashAdHandler() {
            override fun onSplashDone(baseSplashActivity: BaseSplashActivity) {}
        }
        val waiting = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertFalse(waiting.isFinishing)
        SplashAdHandler().finishActivity(waiting)
        assertTrue(waiting.isFinishing)

        val proceeding = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        SplashAdHandler().onSplashDone(proceeding)
        assertTrue(proceeding.isFinishing)
        // startNext fails unless the next started activity has this class, so this checks that
        // onSplashDone opened it.
        startNext(FragmentAttachActivity::class.java)
    }

    @Test
    fun vr0ActivitiesOpenWithTheirLayouts() {
        for (type in listOf(Gxvmsc2Activity::class.java, Hwnwya0Activity::class.java, Vhuqbb1Activity::class.java)) {
            val activity = Robolectric.buildActivity(type).setup().get()
            assertEquals(1, activity.findViewById<android.view.ViewGroup>(android.R.id.content).childCount)
        }
    }
}
