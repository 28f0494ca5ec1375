/*
 * Builds a view of the given View subclass for a context.
 */
package views

import android.content.Context
import android.view.View

fun interface ViewCreator {
    fun create(context: Context, viewClass: Class<out View>): View
}
