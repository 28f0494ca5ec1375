package ids

import android.view.View

object ViewIds {
    /** The view's id, given a new one first if it has none. */
    @JvmStatic
    fun ensureId(view: View): Int {
        if (view.id == View.NO_ID) view.id = View.generateViewId()
        return view.id
    }
}
