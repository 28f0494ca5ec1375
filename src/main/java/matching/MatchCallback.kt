/*
 * A single-method interface, so a Kotlin lambda can serve as ActivityMatcher's callback.
 */
package matching

import android.app.Activity

fun interface MatchCallback {
    fun onMatched(activity: Activity)
}
