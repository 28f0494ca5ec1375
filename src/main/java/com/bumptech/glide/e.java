package com.bumptech.glide;

import com.bravebex.dymyjjl.App;

/**
 * Access to the running application.
 */
public final class e {
    private e() {}

    public static App e() {
        return App.Companion.getInstance();
    }
}
