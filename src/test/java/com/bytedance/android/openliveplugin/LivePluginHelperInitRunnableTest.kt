package com.bytedance.android.openliveplugin

import com.bravebex.dymyjjl.app
import com.bytedance.android.live.base.api.ILiveHostContextParam
import com.bytedance.android.live.base.api.ILiveInitCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LivePluginHelperInitRunnableTest {

    @Test
    fun runRegistersTheCallbackAddsTheBackgroundExtraAndStartsInit() {
        val results = mutableListOf<String>()
        val callback = object : ILiveInitCallback {
            override fun onLiveInitFinish() {
                results += "finish"
            }

            override fun onLiveInitFailed(reason: String) {
                results += "failed"
            }
        }
        // The flag is static in LivePluginHelper, so each run sets it explicitly instead of
        // relying on a default.
        LivePluginHelper.setStopAppLogOnEnterBackground(true)
        val builder = ILiveHostContextParam.Builder()
        LivePluginHelperInitRunnable(callback, builder, app, "app-1", false).run()
        assertEquals(mapOf("stop_applog_on_background" to "1"), builder.hostInitExtra)
        assertEquals(listOf("failed"), results)

        LivePluginHelper.setStopAppLogOnEnterBackground(false)
        val quiet = ILiveHostContextParam.Builder()
        // A null callback adds no listener. The second "failed" can therefore only reach results
        // through the first run's callback, which stays in LivePluginHelper's static listener
        // list.
        LivePluginHelperInitRunnable(null, quiet, app, "app-1", false).run()
        assertTrue(quiet.hostInitExtra.isEmpty())
        assertEquals(listOf("failed", "failed"), results)
    }
}
