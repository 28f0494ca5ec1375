/*
 * Fragment base that builds its view from binding T. onCreateView inflates the binding by
 * reflection from the type argument and ties it to the view lifecycle.
 */
package com.t058500225.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Fragment whose view is its binding T.
 */
abstract class BaseVmFragment<T : ViewDataBinding> : Fragment() {

    /**
     * Reading this before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    fun requireBinding(): T = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(this, inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
