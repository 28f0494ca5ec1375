/*
 * Runs live plugin initialization as a task: it registers the caller's callback with
 * LivePluginHelper, optionally adds a background-applog flag to the host builder, then hands
 * everything to LiveReflectFacade.
 */
package com.bytedance.android.openliveplugin;

import android.app.Application;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

class LivePluginHelperInitRunnable implements Runnable {
    public final Application context;
    public final ILiveHostContextParam.Builder builder;
    public final boolean runInLiveProcess;
    public final ILiveInitCallback liveInitCallback;
    public final String appId;

    @Override
    public void run() {
        // The caller's callback is only registered here; initLiveInPlugin below reports to
        // LivePluginHelper.LiveInitCallback.INSTANCE instead.
        LivePluginHelper.addInitListener(this.liveInitCallback);
        if (LivePluginHelper.getStopAppLogOnEnterBackground()) {
            // The extra must go into the builder before the builder is passed to initLiveInPlugin,
            // so it is applied within this run rather than later.
            HashMap map = MapsKt.hashMapOf(TuplesKt.to("stop_applog_on_background", "1"));
            this.builder.addHostInitExtra(map);
        }
        LiveReflectFacade.initLiveInPlugin(this.context, this.appId, this.builder, this.runInLiveProcess, LivePluginHelper.LiveInitCallback.INSTANCE);
    }

    public LivePluginHelperInitRunnable(ILiveInitCallback callback, ILiveHostContextParam.Builder builder, Application application, String appId, boolean runInLiveProcess) {
        super();
        this.liveInitCallback = callback;
        this.builder = builder;
        this.context = application;
        this.appId = appId;
        this.runInLiveProcess = runInLiveProcess;
    }
}
