/*
 * Stand-in for Hilt's shrunk ActivityComponentManager: the application's component serves the
 * activity, and b() is the activity's saved-state holder, one per manager.
 */
package dagger.hilt.android.internal.managers;

import android.app.Activity;

public final class b {
    private final Activity activity;
    private final j_2 savedStateHolder = new j_2();

    public b(Activity activity) {
        this.activity = activity;
    }

    public Object e() {
        return ((o7.b) activity.getApplication()).e();
    }

    public j_2 b() {
        return savedStateHolder;
    }
}
