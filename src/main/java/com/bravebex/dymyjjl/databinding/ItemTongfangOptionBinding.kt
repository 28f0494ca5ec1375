/*
 * Row binding of option lists. setVariable accepts only BR.item and writes the option's name into
 * tv_name; this row has no icon.
 */
package com.bravebex.dymyjjl.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.bravebex.dymyjjl.R
import com.bravebex.dymyjjl.data.bean.TongfangOption
import com.t058500225.base.BR

/**
 * Binding of item_tongfang_option: the option's name.
 */
class ItemTongfangOptionBinding(root: View) : ViewDataBinding(root) {
    val tvName: TextView = root.findViewById(R.id.tv_name)

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Other ids return false and leave the view untouched.
        if (variableId != BR.item) return false
        // The unchecked cast throws on null or on any value that is not a TongfangOption.
        tvName.text = (value as TongfangOption).name
        return true
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemTongfangOptionBinding(inflater.inflate(R.layout.item_tongfang_option, parent, attachToParent))
    }
}
