/*
 * Stand-in for the ad SDK's shrunk map helper (the SDK is not served on Maven Central): v(key,
 * value) is a new map holding that one entry.
 */
package com.anythink.core.basead.ui.web;

import java.util.HashMap;

public final class d {
    private d() {}

    public static HashMap<String, String> v(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
