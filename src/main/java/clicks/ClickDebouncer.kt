/*
 * Wraps a click handler in one of two 500 ms timing rules, chosen by constructor: a ClickAction
 * gets mode 0 and a lambda gets mode 1. Both keep one shared timestamp per listener instance.
 */
package clicks

import android.view.View

import support.ClickAction

class ClickDebouncer : View.OnClickListener {
    private val mode: Int
    private val callback: Any
    private var lastClickTime: Long = 0

    constructor(callBack: () -> Unit) {
        mode = 1
        callback = callBack
    }

    constructor(clickAction: ClickAction) {
        mode = 0
        callback = clickAction
    }

    /**
     * With lastClickTime starting at 0, a mode 0 listener never passes the first click, while mode
     * 1 always passes it.
     */
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Only the second of two clicks within 500 ms is passed on
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - this.lastClickTime <= 500) {
                    (this.callback as ClickAction).onClick(view)
                }
                this.lastClickTime = currentTimeMillis
            }

            else -> {
                // Mode 1 moves the timestamp only when a click fires. For example, clicks at 1000,
                // 1300 and 1600 ms fire at 1000 and 1600 (600 > 500), and 1300 is dropped.
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - this.lastClickTime > 500) {
                    this.lastClickTime = currentTimeMillis
                    (this.callback as Function0<Unit>).invoke()
                }
            }
        }
    }

}
