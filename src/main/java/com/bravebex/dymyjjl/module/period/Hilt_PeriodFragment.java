/*
 * Abstract base for a data-binding fragment that builds its component lazily behind e() and
 * substitutes a k_2 wrapper for its context. Both onAttach overloads create the wrapper; the first
 * attach also casts the component to PeriodFragmentEntryPoint, once per instance through the
 * injected flag. getContext returns the wrapper, inflaters are cloned around a new k_2, and the
 * view-model factory comes from n7.d.b.
 */
package com.bravebex.dymyjjl.module.period;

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

public abstract class Hilt_PeriodFragment<T extends ViewDataBinding> extends BaseVmFragment<T> implements o7.b {
    public volatile h_2 cachedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public k_2 contextWrapper;
    /**
     * Taken from a.a_2.g on the host context when the wrapper is built; if true, getContext still
     * returns the wrapper after the host context goes null.
     */
    public boolean hasContextInjection;

    @Override
    public final Object e() {
        // The volatile read avoids the lock after creation, and the check repeated inside
        // componentLock lets only one thread create the h_2.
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
        // Null comes back only when there is no host context and hasContextInjection is false;
        // before the wrapper exists that flag is always false.
        if (super.getContext() == null && !hasContextInjection) {
            return null;
        }
        initComponentManager();
        return contextWrapper;
    }

    public final void initComponentManager() {
        // Runs its body once: the wrapper and hasContextInjection stay as first computed even if
        // the host context later differs.
        if (contextWrapper == null) {
            contextWrapper = new k_2(super.getContext(), this);
            hasContextInjection = a.a_2.g(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        k_2 contextWrapper = this.contextWrapper;
        // Holds on first attach (no wrapper yet) or when the activity under the wrapper is this one.
        // Attaching to another activity trips the check with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // The flag is shared with the Context overload, so the cast runs at most once whichever
        // overload is called first.
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component cast and its null check remain.
            PeriodFragmentEntryPoint entryPoint = (PeriodFragmentEntryPoint) e();
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // No different-activity check here; the existing wrapper is simply reused.
        initComponentManager();
        if (!injected) {
            injected = true;
            PeriodFragmentEntryPoint entryPoint = (PeriodFragmentEntryPoint) e();
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new k_2 wraps each superclass inflater, so views inflated through the clone get that
        // wrapper as their context.
        return inflater.cloneInContext(
                new k_2(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Fragment bases use n7.d.b; the activity bases call n7.d.a.
        return n7.d.b(this, super.getDefaultViewModelProviderFactory());
    }
}
