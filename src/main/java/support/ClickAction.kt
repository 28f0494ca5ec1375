/*
 * Functional click handler whose view argument may be null.
 */
package support

import android.view.View

fun interface ClickAction {
    fun onClick(view: View?)
}
