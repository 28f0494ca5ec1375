/*
 * Abstract base for a data-binding activity that holds a lazily built component manager and the
 * object that manager's b() returns. The constructor registers a context-available listener.
 * onCreate fetches that object only when the application also implements o7.b, and fills its field
 * a with this activity's default view-model creation extras. onDestroy clears a again. e() always
 * delegates to the manager, and the view-model factory comes from n7.d.a, given this activity and
 * the superclass factory.
 */
package com.bravebex.dymyjjl.module.main;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.t058500225.base.base.BaseVmActivity;
import com.t058500225.base.base.ContextAvailableListener;

import dagger.hilt.android.internal.managers.j_2;

public abstract class Hilt_MainActivity<T extends ViewDataBinding> extends BaseVmActivity<T> implements o7.b {
    public j_2 savedStateHolder;
    public volatile dagger.hilt.android.internal.managers.b componentManager;
    public final Object componentLock = new Object();
    public boolean componentInitialized = false;


    /**
     * Lazily creates the component manager for this activity.
     */
    public final dagger.hilt.android.internal.managers.b componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check under componentLock keeps two racing threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.b(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object e() {
        return componentManager().e();
    }

    public Hilt_MainActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available; this base passes 1, the splash base passes 2.
        addOnContextAvailableListener(
                new ContextAvailableListener(this, 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application does not implement o7.b, savedStateHolder stays null, which is why
        // onDestroy checks it before use.
        if (getApplication() instanceof o7.b) {
            savedStateHolder = componentManager().b();
            // A value already in a is kept; only a null a receives the extras.
            if (savedStateHolder.a == null) {
                savedStateHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedStateHolder != null) {
            // Clearing a drops the reference to this activity's creation extras once the activity
            // is destroyed.
            savedStateHolder.a = null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return n7.d.a(
                this, super.getDefaultViewModelProviderFactory());
    }
}
