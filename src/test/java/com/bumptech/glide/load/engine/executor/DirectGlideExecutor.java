package com.bumptech.glide.load.engine.executor;

import com.google.common.util.concurrent.MoreExecutors;

/**
 * Runs Glide's work on the calling thread, so that a load ends before the test looks (GlideExecutor's
 * ExecutorService constructor is package-private).
 */
public final class DirectGlideExecutor {
    private DirectGlideExecutor() {}

    public static GlideExecutor create() {
        return new GlideExecutor(MoreExecutors.newDirectExecutorService());
    }
}
