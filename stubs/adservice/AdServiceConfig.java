/*
 * Stand-in for the ad service's remote switches (ad services are not rebuilt here): every switch
 * is off unless a test turns it on through enabled.
 */
package adservice;

import java.util.HashSet;
import java.util.Set;

public final class AdServiceConfig {
    public final Set<String> enabled = new HashSet<>();

    public boolean isEnabled(String key) {
        return enabled.contains(key);
    }
}
