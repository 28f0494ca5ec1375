package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

/**
 * Builder whose entries a holder copies when it is built.
 */
public final class g_2 {
    public final Map<Object, Object> a = new HashMap<>();
}
