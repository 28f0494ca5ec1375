/*
 * Binding of the home fragment's layout, holding the tips list; the constructor looks up its views
 * once from the inflated root.
 */
package com.bravebex.dymyjjl.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bravebex.dymyjjl.R
import com.bravebex.dymyjjl.module.home.HomeFragment

/**
 * Binding of fragment_home.
 */
class FragmentHomeBinding(root: View) : ViewDataBinding(root) {
    val rvTips: RecyclerView = root.findViewById(R.id.rv_tips)
    var page: HomeFragment? = null

    companion object {
        /**
         * Static so that inflateBinding can call it by reflection with a null receiver.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentHomeBinding(inflater.inflate(R.layout.fragment_home, parent, attachToParent))
    }
}
