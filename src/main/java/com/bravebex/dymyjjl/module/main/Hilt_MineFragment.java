/*
 * Abstract base for a data-binding fragment that exposes a lazily created component through e()
 * and replaces its context with a k_2 wrapper. Either onAttach overload builds the wrapper, then
 * on the first attach casts the component to MineFragmentEntryPoint once, guarded by injected.
 * getContext returns that wrapper rather than the host context. Each layout inflater is cloned
 * into a fresh k_2, and the view-model factory comes from n7.d.b.
 */
package com.bravebex.dymyjjl.module.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.t058500225.base.base.BaseVmFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.h_2;
import dagger.hilt.android.internal.managers.k_2;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MineFragment<T extends ViewDataBinding> extends BaseVmFragment<T> implements o7.b  {
    public volatile h_2 cachedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public k_2 contextWrapper;
    /**
     * Set from a.a_2.g on the host context when the wrapper is built; if true, getContext keeps
     * returning the wrapper even after the host context becomes null.
     */
    public boolean hasContextInjection;

    @Override
    public final Object e() {
        // Same double-checked locking as the activity bases: the volatile field skips the lock
        // once set, and the inner check stops a second h_2 from being created.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new h_2(this);
                }
            }
        }
        return cachedComponentManager.e();
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no host context and hasContextInjection is false, which
        // includes every call made before the first wrapper exists.
        if (super.getContext() == null && !hasContextInjection) {
            return null;
        }
        initComponentManager();
        return contextWrapper;
    }

    public final void initComponentManager() {
        // Builds the wrapper once; later calls keep the first wrapper and the first
        // hasContextInjection value even if the host context changes.
        if (contextWrapper == null) {
            contextWrapper = new k_2(super.getContext(), this);
            hasContextInjection = a.a_2.g(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        k_2 contextWrapper = this.contextWrapper;
        // Passes on first attach, when no wrapper exists yet, or when the activity found under the
        // existing wrapper is this same activity. A different activity fails with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // injected is shared by both onAttach overloads, so whichever runs first does the cast and
        // the other skips it.
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component cast and its null check remain.
            MineFragmentEntryPoint entryPoint = (MineFragmentEntryPoint) e();
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this one makes no different-activity check before building
        // or reusing the wrapper.
        initComponentManager();
        if (!injected) {
            injected = true;
            MineFragmentEntryPoint entryPoint = (MineFragmentEntryPoint) e();
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a new k_2 from the superclass inflater and this fragment, so inflation
        // through the returned clone uses that wrapper as its context.
        return inflater.cloneInContext(
                new k_2(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Fragments pass themselves to n7.d.b, whereas both activity bases call n7.d.a.
        return n7.d.b(this, super.getDefaultViewModelProviderFactory());
    }
}
