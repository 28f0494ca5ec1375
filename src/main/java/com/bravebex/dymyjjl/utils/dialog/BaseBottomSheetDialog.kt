/*
 * A base bottom sheet fragment that stores optional window and dialog settings and applies them at
 * set lifecycle points. onCreate caches the display, onStart sizes and dims the window, and
 * onViewCreated sets the back key listener, corner clipping and cancel behaviour. Every setting
 * left null keeps the platform default. The setters only take effect if they are called before the
 * matching lifecycle step runs.
 */
package com.bravebex.dymyjjl.utils.dialog

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dialogext.BackKeyListener
import dialogext.CornerOutlineProvider

abstract class BaseBottomSheetDialog : BottomSheetDialogFragment(){
    var cornerRadius: Float? = null
    private var alpha: Float? = null
    private var cancelOnTouchOutside: Boolean? = null
    private var cancelable: Boolean? = null
    private var dimAmount: Float? = null
    private lateinit var mDisplay: Display
    private var tag: String? = null
    private var widthMode: Int? = null
    private var widthRatio: Float? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed before onStart, which reads the display width for ratio sizing; onStart never
        // touches the lateinit field unless widthMode is 1.
        mDisplay = (activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.also { window ->
            window.findViewById<View>(R.id.design_bottom_sheet)
                .background = ColorDrawable(Color.TRANSPARENT)
            window.attributes.apply {
                // Only widthMode 1 with a ratio scales the width: 0.8 on a 1080 px display gives
                // 864 px. Any other combination falls back to WRAP_CONTENT.
                width = widthRatio.let {
                    if (widthMode == 1 && it != null) {
                        (it * mDisplay.width).toInt()
                    } else ViewGroup.LayoutParams.WRAP_CONTENT
                }
                this@BaseBottomSheetDialog.alpha?.let { alpha = it }
                this@BaseBottomSheetDialog.dimAmount?.let { dimAmount = it }
            }.also { window.attributes = it }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.apply {
            setOnKeyListener(BackKeyListener(this@BaseBottomSheetDialog, 0))
        }

        // The outline alone does not cut the content; clipToOutline must also be set so that
        // drawing is clipped to the rounded shape.
        cornerRadius?.run {
            view.outlineProvider = CornerOutlineProvider(this)
            view.clipToOutline = true
        }
        cancelable?.let { dialog?.setCancelable(it) }
        cancelOnTouchOutside?.let { dialog?.setCanceledOnTouchOutside(it) }
    }


    fun setDimAmount(amount: Float) {
        this.dimAmount = amount
    }

    fun setCornerRadius(radius: Float) {
        this.cornerRadius = radius
    }

    /**
     * The fragment is shown under a null tag.
     */
    fun showDialog(context: FragmentActivity) {
        // Returns early while the dialog is showing, so repeated calls add no second fragment.
        // showNow commits at once, so a second call sees the first dialog. Any failure from show is
        // caught and dropped.
        dialog?.takeIf { it.isShowing }?.also { return }
        try {
            showNow(context.supportFragmentManager, tag)
        } catch (e: Throwable) {
        }
    }


}
