/*
 * Stand-in for Hilt's shrunk FragmentGetContextFix check: g(context) tells whether the fix is
 * disabled. It stays enabled here, so a detached Hilt fragment hands out no context.
 */
package a;

import android.content.Context;

public final class a_2 {
    private a_2() {}

    public static boolean g(Context context) {
        return false;
    }
}
