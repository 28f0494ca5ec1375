/*
 * Stand-in for the shrunk precondition helper the Hilt fragment bases call (checkState).
 */
package com.bumptech.glide;

public final class c_2 {
    private c_2() {}

    public static void e(boolean condition, String message) {
        if (!condition) throw new IllegalStateException(message);
    }
}
