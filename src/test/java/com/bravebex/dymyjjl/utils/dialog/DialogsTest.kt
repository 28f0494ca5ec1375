/*
 * Checks under Robolectric that CommonBottomDialog binds its layout through onBind and applies its
 * corner radius and dim amount. It also checks that it is added once even when showDialog is
 * called twice, and that pressing Back removes it. A plain CommonDialog must still show through
 * the ordinary fragment show call.
 */
package com.bravebex.dymyjjl.utils.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.bravebex.dymyjjl.R
import com.bravebex.dymyjjl.databinding.ItemTongfangOptionBinding
import com.bravebex.dymyjjl.idle
import dialogext.CornerOutlineProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    @Test
    fun bottomDialogShowsOnceStyledAndBackDismissesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = CommonBottomDialog<ViewDataBinding>().apply {
            layoutId = R.layout.item_tongfang_option
            onBind = { binding, _ -> (binding as ItemTongfangOptionBinding).tvName.text = "bound" }
            setCornerRadius(12f)
            setDimAmount(0.3f)
        }
        dialog.showDialog(activity)
        idle()
        // The second call comes after the first show has settled, so the count below checks that a
        // repeat call adds no second fragment.
        dialog.showDialog(activity)
        idle()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is CommonBottomDialog<*> })
        val window = dialog.requireDialog().window!!
        assertTrue(dialog.requireDialog().isShowing)
        assertEquals("bound", dialog.requireView().findViewById<TextView>(R.id.tv_name).text.toString())
        // Kotlin's as cast makes a background that is not a ColorDrawable fail here with a cast
        // exception rather than with an assertion message.
        assertEquals(Color.TRANSPARENT, (window.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet).background as ColorDrawable).color)
        assertEquals(0.3f, window.attributes.dimAmount)
        // Rounded corners are expected to come from the outline provider together with clipping to
        // the outline; either one alone fails.
        assertTrue(dialog.requireView().outlineProvider is CornerOutlineProvider && dialog.requireView().clipToOutline)

        // A dialog starts tracking Back on key down and acts on it at key up, so both events are
        // sent before idling.
        dialog.requireDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.requireDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
        assertFalse(dialog.isAdded)

        // This shows the dialog with the standard DialogFragment show and a tag rather than
        // showDialog.
        val plain = CommonDialog()
        plain.show(activity.supportFragmentManager, "plain")
        idle()
        assertTrue(plain.requireDialog().isShowing)
    }
}
