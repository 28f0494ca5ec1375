/*
 * Binding of the tool image fragment's layout, exposing its root ConstraintLayout through the
 * layout id.
 */
package com.bravebex.dymyjjl.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.bravebex.dymyjjl.R

/**
 * Binding of fragment_tool_image.
 */
class FragmentToolImageBinding(root: View) : ViewDataBinding(root) {
    val layout: ConstraintLayout = root.findViewById(R.id.layout)

    companion object {
        // Static so that inflateBinding can invoke it through reflection.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentToolImageBinding(inflater.inflate(R.layout.fragment_tool_image, parent, attachToParent))
    }
}
