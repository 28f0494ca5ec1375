package com.t058500225.base;

/**
 * Ids of the layout variables this library's code sets.
 */
public final class BR {
    public static final int item = 1;
}
