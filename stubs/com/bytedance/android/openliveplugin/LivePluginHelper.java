/*
 * Stand-in for the live SDK's plugin helper (the SDK is not served on Maven Central): keeps the
 * registered init listeners, and its shared LiveInitCallback reports an init result to all of them.
 */
package com.bytedance.android.openliveplugin;

import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LivePluginHelper {
    private static final List<ILiveInitCallback> listeners = new CopyOnWriteArrayList<>();
    private static boolean stopAppLogOnEnterBackground;

    private LivePluginHelper() {}

    public static void addInitListener(ILiveInitCallback callback) {
        if (callback != null) listeners.add(callback);
    }

    public static boolean getStopAppLogOnEnterBackground() {
        return stopAppLogOnEnterBackground;
    }

    public static void setStopAppLogOnEnterBackground(boolean stop) {
        stopAppLogOnEnterBackground = stop;
    }

    public enum LiveInitCallback implements ILiveInitCallback {
        INSTANCE;

        @Override
        public void onLiveInitFinish() {
            for (ILiveInitCallback l : listeners) l.onLiveInitFinish();
        }

        @Override
        public void onLiveInitFailed(String reason) {
            for (ILiveInitCallback l : listeners) l.onLiveInitFailed(reason);
        }
    }
}
