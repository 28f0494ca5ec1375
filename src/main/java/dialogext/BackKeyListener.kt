package dialogext

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment

/**
 * Back key of a dialog: kind 0 dismisses the dialog fragment when it is cancelable.
 */
class BackKeyListener(private val dialogFragment: DialogFragment, private val kind: Int) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        if (kind == 0 && event.action == KeyEvent.ACTION_UP && dialogFragment.isCancelable) dialogFragment.dismiss()
        return true
    }
}
