/*
 * Stand-in for Hilt's shrunk default view model factories: nothing is injected here, so the
 * activity's or fragment's own default factory is handed on.
 */
package n7;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class d {
    private d() {}

    public static ViewModelProvider.Factory a(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return delegate;
    }

    public static ViewModelProvider.Factory b(Fragment fragment, ViewModelProvider.Factory delegate) {
        return delegate;
    }
}
