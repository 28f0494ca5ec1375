package com.t058500225.base.base

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Initializer for lazy(...); kind 3 gives the owner's ViewModelStore.
 */
class LazyTask(private val owner: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        3 -> (owner as ViewModelStoreOwner).viewModelStore
        else -> throw IllegalArgumentException("kind $kind")
    }
}
