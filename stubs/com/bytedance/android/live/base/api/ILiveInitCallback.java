/*
 * Stand-in for the live SDK's init callback (the SDK is not served on Maven Central).
 */
package com.bytedance.android.live.base.api;

public interface ILiveInitCallback {
    void onLiveInitFinish();

    void onLiveInitFailed(String reason);
}
