package listener

import android.view.View

interface ItemClickListener {
    /** item is the clicked row's item; root its row view, v the clicked view. */
    fun onItemClick(root: View, v: View, item: Any)
}
