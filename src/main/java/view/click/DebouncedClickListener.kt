/*
 * Drops clicks that arrive within interval milliseconds of the last accepted click, keeping the
 * timestamp in a tag on the view itself.
 */
package view.click

import android.os.SystemClock
import android.view.View
import com.qmuiteam.qmui.R

class DebouncedClickListener(@JvmField val interval: Long, @JvmField val block: (View) -> Unit) :
    View.OnClickListener {


    override fun onClick(view: View) {
        val currentTimestamp = SystemClock.uptimeMillis()
        val vtag = view.getTag(R.id.qmui_click_timestamp)
        // A missing tag counts as 0, so the first click passes. Example: with interval 500 and a
        // last accepted click at 1000, a click at 1501 runs but one at 1500 does not.
        val lastTimestamp = if (vtag is Long) vtag else 0L
        if (currentTimestamp - lastTimestamp > interval) {
            view.setTag(R.id.qmui_click_timestamp, currentTimestamp)
            block(view)
        }
    }
}
