/*
 * Abstract base for the splash activity that lazily creates a component manager, answers e()
 * through it, and keeps the object its b() returns in savedStateHolder. The constructor registers
 * a context-available listener built with 2. onCreate fetches the holder only for an application
 * implementing o7.b and stores the default creation extras in a when a is empty; onDestroy nulls
 * a. The view-model factory comes from n7.d.a with this activity and the superclass factory.
 */
package com.bravebex.dymyjjl.module.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.t058500225.base.base.BaseSplashActivity;
import com.t058500225.base.base.ContextAvailableListener;

import dagger.hilt.android.internal.managers.j_2;

public abstract class Hilt_SplashActivity extends BaseSplashActivity implements o7.b {
    public volatile dagger.hilt.android.internal.managers.b componentManager;
    public final Object componentLock = new Object();
    public boolean componentInitialized = false;
    public j_2 savedStateHolder;

    /**
     * Lazily creates the component manager for this activity.
     */
    public final dagger.hilt.android.internal.managers.b componentManager() {
        // The first null check avoids locking on every call; the repeat inside the lock keeps
        // concurrent first calls to a single manager.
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

    public Hilt_SplashActivity() {
        // Added in the constructor so the listener is registered before the context is available;
        // the main activity base passes 1 here instead.
        addOnContextAvailableListener(
                new ContextAvailableListener(this, 2));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an o7.b application the holder is never fetched, leaving savedStateHolder null
        // for onDestroy's check.
        if (getApplication() instanceof o7.b) {
            savedStateHolder = componentManager().b();
            // Only a null a is filled, so an existing value survives.
            if (savedStateHolder.a == null) {
                savedStateHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedStateHolder != null) {
            // Releases the creation extras held in a when the activity ends.
            savedStateHolder.a = null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Same n7.d.a call as the main activity base.
        return n7.d.a(
                this, super.getDefaultViewModelProviderFactory());
    }
}
