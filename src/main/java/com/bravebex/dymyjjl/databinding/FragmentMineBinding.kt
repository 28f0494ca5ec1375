/*
 * Binding of the mine fragment's layout; MineFragment reads tvPeriodSetting to open the settings
 * screen.
 */
package com.bravebex.dymyjjl.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.bravebex.dymyjjl.R

/**
 * Binding of fragment_mine.
 */
class FragmentMineBinding(root: View) : ViewDataBinding(root) {
    val tvPeriodSetting: TextView = root.findViewById(R.id.tv_period_setting)

    companion object {
        // This must be a JVM static method, because inflateBinding invokes inflate without an
        // instance.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentMineBinding(inflater.inflate(R.layout.fragment_mine, parent, attachToParent))
    }
}
