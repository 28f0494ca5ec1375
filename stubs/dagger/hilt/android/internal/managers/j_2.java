/*
 * Stand-in for Hilt's shrunk saved-state holder: a holds the activity's CreationExtras while it
 * lives.
 */
package dagger.hilt.android.internal.managers;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class j_2 {
    public CreationExtras a;
}
