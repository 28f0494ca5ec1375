package ui

import android.widget.Toast
import androidx.fragment.app.Fragment

object Toasts {
    /** Shows the message to the user. */
    @JvmStatic
    fun show(fragment: Fragment, message: String) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
