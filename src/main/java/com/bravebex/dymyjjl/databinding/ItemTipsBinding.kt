/*
 * Row binding of the tips list. BaseAdapter hands each row's item to setVariable under BR.item,
 * which fills the icon and the name.
 */
package com.bravebex.dymyjjl.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.bravebex.dymyjjl.R
import com.bravebex.dymyjjl.data.bean.Tips
import com.t058500225.base.BR

/**
 * Binding of item_tips: the tip's icon and name.
 */
class ItemTipsBinding(root: View) : ViewDataBinding(root) {
    val ivIcon: ImageView = root.findViewById(R.id.iv_icon)
    val tvName: TextView = root.findViewById(R.id.tv_name)

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Returning false for any other id tells the caller the variable is not part of this
        // layout.
        if (variableId != BR.item) return false
        // A null value, or one that is not a Tips, makes this cast throw.
        val item = value as Tips
        ivIcon.setImageResource(item.iconRes)
        tvName.text = item.name
        return true
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemTipsBinding(inflater.inflate(R.layout.item_tips, parent, attachToParent))
    }
}
