/*
 * Stand-in for Hilt's shrunk FragmentComponentManager: the application's component serves the
 * fragment.
 */
package dagger.hilt.android.internal.managers;

import androidx.fragment.app.Fragment;

public final class h_2 {
    private final Fragment fragment;

    public h_2(Fragment fragment) {
        this.fragment = fragment;
    }

    public Object e() {
        return ((o7.b) fragment.requireActivity().getApplication()).e();
    }
}
