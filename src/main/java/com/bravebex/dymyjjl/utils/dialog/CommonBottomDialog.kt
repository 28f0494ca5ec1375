/*
 * Inflates a data-binding layout chosen at runtime into the base bottom sheet and hands the
 * binding and dialog to a caller-supplied callback. layoutId and onBind must be set before the
 * view is created.
 */
package com.bravebex.dymyjjl.utils.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

class CommonBottomDialog<T : ViewDataBinding> : BaseBottomSheetDialog() {
    var layoutId = 0
    protected lateinit var binding: ViewDataBinding
    var onBind: ((ViewDataBinding, Dialog?) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // layoutId must be a real layout resource by this point, since it is read only here.
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base class has applied its corner and cancel settings. The callback gets
        // the untyped binding, so callers cast it themselves.
        onBind?.invoke(binding, dialog)

    }

}
