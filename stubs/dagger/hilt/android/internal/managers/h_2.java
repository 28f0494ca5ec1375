/*
 * Stand-in for Hilt's shrunk FragmentComponentManager: the application's component serves the
 * fragment; b(wrapper) is the activity the fragment's context wrapper sits on.
 */
package dagger.hilt.android.internal.managers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

public final class h_2 {
    private final Fragment fragment;

    public h_2(Fragment fragment) {
        this.fragment = fragment;
    }

    public Object e() {
        return ((o7.b) fragment.requireActivity().getApplication()).e();
    }

    public static Activity b(k_2 wrapper) {
        Context context = wrapper.getBaseContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
