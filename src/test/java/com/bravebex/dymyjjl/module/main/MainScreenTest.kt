/*
 * Checks MainActivity's bottom tabs. They show one fragment at a time by hiding the others and
 * capping those at STARTED. The checked tab is recoloured and its icon swapped, and the ad
 * controller is asked for an interstitial on each switch and on return. The second test opens a
 * tip from the home list. Its page must lay out every image of the tip's asset folder in one
 * vertical chain.
 */
package com.bravebex.dymyjjl.module.main

import android.graphics.Color
import android.widget.ImageView
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.bravebex.dymyjjl.R
import com.bravebex.dymyjjl.RecordingAds
import com.bravebex.dymyjjl.app
import com.bravebex.dymyjjl.idle
import com.bravebex.dymyjjl.module.home.HomeFragment
import com.bravebex.dymyjjl.module.home.ToolImageFragment
import com.bravebex.dymyjjl.module.period.PeriodFragment
import com.bravebex.dymyjjl.startNext
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.executor.DirectGlideExecutor
import com.t058500225.base.base.FragmentAttachActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * Glide is a process-wide singleton, and the second test initialises it with direct executors,
     * so it is torn down after every test.
     */
    @After
    fun tearDownGlide() = Glide.tearDown()

    private fun MainActivity.tab(index: Int) = requireBinding().radioGroup.getChildAt(index) as RadioButton

    @Test
    fun tabsShowOneFragmentAtATimeAndAskForInterstitials() {
        val ads = RecordingAds.install()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val fragments = main.supportFragmentManager
        assertEquals(listOf("首页", "月经记录", "我的"), (0..2).map { main.tab(it).text.toString() })
        // The period tab, at index 1, is checked on start.
        assertTrue(main.tab(1).isChecked)
        val period = fragments.findFragmentByTag("月经记录") as PeriodFragment
        assertTrue(period.isVisible)
        val primary = ContextCompat.getColor(app, R.color.color_primary)
        assertEquals(primary, main.tab(1).currentTextColor)
        assertEquals(Color.parseColor("#99A5A9"), main.tab(0).currentTextColor)
        // Keeps the home icon's current state so the change on checking can be seen.
        val homeIcon = main.tab(0).compoundDrawables[1].current

        main.tab(0).isChecked = true
        idle()
        val home = fragments.findFragmentByTag("首页") as HomeFragment
        assertTrue(home.isVisible && period.isHidden)
        assertEquals(Lifecycle.State.RESUMED, home.lifecycle.currentState)
        // The hidden tab stays created but is held at STARTED, so only the visible tab is resumed.
        assertEquals(Lifecycle.State.STARTED, period.lifecycle.currentState)
        assertEquals(primary, main.tab(0).currentTextColor)
        assertNotEquals(homeIcon, main.tab(0).compoundDrawables[1].current)

        main.tab(1).isChecked = true
        idle()
        // Switching back reuses the existing fragment rather than adding a new one.
        assertSame(period, fragments.findFragmentByTag("月经记录"))
        assertTrue(period.isVisible && home.isHidden)
        assertEquals(Lifecycle.State.RESUMED, period.lifecycle.currentState)
        assertEquals(Lifecycle.State.STARTED, home.lifecycle.currentState)

        controller.pause().stop().restart().resume()
        // Three tab_inter requests come before the single return_inter that follows the stop and
        // restart.
        assertEquals(listOf("tab_inter", "tab_inter", "tab_inter", "return_inter"), ads.keys)
    }

    @Test
    fun tipClickOpensItsPageWithEveryImageOfItsFolderChained() {
        val direct = DirectGlideExecutor.create()
        // Direct executors run image loading on the calling thread, so drawables are set before
        // the assertions run.
        Glide.init(app, GlideBuilder().setDiskCacheExecutor(direct).setSourceExecutor(direct).setAnimationExecutor(direct))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.tab(0).isChecked = true
        idle()
        val list = (main.supportFragmentManager.findFragmentByTag("首页") as HomeFragment).requireBinding().rvTips
        // Measuring and laying out make the RecyclerView bind its rows, so position 2 has a view
        // holder.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        val page = startNext(FragmentAttachActivity::class.java)
        assertEquals("月经不调科普", page.title)
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<ToolImageFragment>().single()
        // The third tip opens folder tips3, and its page takes that tip's title.
        assertEquals("tips3", page.intent.getStringExtra("folder"))
        val layout = fragment.requireBinding().layout
        // There is one ImageView per asset in the folder.
        assertEquals(app.assets.list("tips3")!!.size, layout.childCount)
        val first = layout.getChildAt(0) as ImageView
        val second = layout.getChildAt(1) as ImageView
        val firstParams = first.layoutParams as ConstraintLayout.LayoutParams
        val secondParams = second.layoutParams as ConstraintLayout.LayoutParams
        // The first image is pinned to the parent's top, with its bottom tied to the second image.
        // The second follows the first, and its bottom is pinned to the parent, which makes it the
        // end of the chain.
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, firstParams.topToTop)
        assertEquals(second.id, firstParams.bottomToTop)
        assertEquals(first.id, secondParams.topToBottom)
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, secondParams.bottomToBottom)
        assertNotNull(first.drawable)
        assertNotNull(second.drawable)
    }
}
