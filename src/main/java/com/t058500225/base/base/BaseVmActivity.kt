package com.t058500225.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding named by the first ViewDataBinding type argument on the owner's class
 * chain, through the binding class's static inflate(LayoutInflater, ViewGroup, boolean).
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : ViewDataBinding> inflateBinding(owner: Any, inflater: LayoutInflater, parent: ViewGroup?): T {
    var cls: Class<*> = owner.javaClass
    while (true) {
        val bindingClass = (cls.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.firstOrNull()
        if (bindingClass is Class<*> && ViewDataBinding::class.java.isAssignableFrom(bindingClass)) {
            return bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, parent, false) as T
        }
        cls = cls.superclass
    }
}

/**
 * Activity whose content is its binding T.
 */
abstract class BaseVmActivity<T : ViewDataBinding> : AppCompatActivity() {

    var binding: T? = null

    fun requireBinding(): T = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding<T>(this, layoutInflater, null).also {
            it.lifecycleOwner = this
            setContentView(it.root)
        }
    }
}
