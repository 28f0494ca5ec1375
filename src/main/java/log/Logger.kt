package log

import android.widget.Toast
import androidx.fragment.app.Fragment

object Logger {
    /** Shows the message to the user. */
    @JvmStatic
    fun i(fragment: Fragment, message: String) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
