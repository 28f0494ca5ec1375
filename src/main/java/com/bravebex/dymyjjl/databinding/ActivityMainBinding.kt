/*
 * Hand-written binding of the main activity's layout. The constructor looks up its views once, and
 * inflateBinding finds the static inflate by reflection, so that method needs this exact
 * signature.
 */
package com.bravebex.dymyjjl.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.databinding.ViewDataBinding
import com.bravebex.dymyjjl.R
import com.bravebex.dymyjjl.module.main.MainActivity

/**
 * Binding of activity_main.
 */
class ActivityMainBinding(root: View) : ViewDataBinding(root) {
    val radioGroup: RadioGroup = root.findViewById(R.id.radio_group)
    /**
     * The owner sets this; nothing in this file reads it.
     */
    var page: MainActivity? = null

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ActivityMainBinding(inflater.inflate(R.layout.activity_main, parent, attachToParent))
    }
}
