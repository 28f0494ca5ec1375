/*
 * Stand-in for Hilt's shrunk fragment context wrapper: wraps the fragment's host context, taken
 * directly or from the inflater the fragment was given.
 */
package dagger.hilt.android.internal.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public final class k_2 extends ContextWrapper {
    public final Fragment fragment;

    public k_2(Context base, Fragment fragment) {
        super(base);
        this.fragment = fragment;
    }

    public k_2(LayoutInflater inflater, Fragment fragment) {
        this(inflater.getContext(), fragment);
    }
}
