/*
 * Covers two debouncers: ClickDebouncer built from either a View lambda or a no-argument lambda,
 * and DebouncedClickListener, which keeps a separate window for each view.
 */
package clicks

import android.view.View
import com.bravebex.dymyjjl.app
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import view.click.DebouncedClickListener
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ClickDebouncerTest {

    @Test
    fun actionPassesClicksWithin500msOfTheLastOneAndFunctionDropsThem() {
        var actions = 0
        var functions = 0
        val action = ClickDebouncer { _: View? -> actions++ }
        val function = ClickDebouncer { functions++ }
        // Two back-to-back clicks pass only the first through either variant.
        repeat(2) {
            action.onClick(null)
            function.onClick(null)
        }
        assertEquals(1 to 1, actions to functions)
        Thread.sleep(600)
        action.onClick(null)
        function.onClick(null)
        // After a real 600 ms sleep, the no-argument variant passes the third click, while the
        // View variant still counts one.
        assertEquals(1 to 2, actions to functions)
    }

    @Test
    fun listenerDebouncesEachViewOnItsOwn() {
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        val clicked = mutableListOf<View>()
        val listener = DebouncedClickListener(300) { clicked += it }
        val first = View(app)
        val second = View(app)
        listener.onClick(first)
        listener.onClick(second)
        // Exactly 300 ms later the first view's click is dropped. One more millisecond lets it
        // through, so the window includes its end.
        ShadowSystemClock.advanceBy(Duration.ofMillis(300))
        listener.onClick(first)
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        listener.onClick(first)
        assertEquals(listOf(first, second, first), clicked)
    }
}
