/*
 * Checks that getDefaultPrefs writes to the shared preferences file named after the package. Also
 * checks that values put through getDefaultEncryptedPrefs read back in plain form, while that file
 * holds neither their key nor their value in clear text.
 */
package app.prefs

import com.bravebex.dymyjjl.app
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SharedPrefsUtilTest {

    @Test
    fun plainPrefsAreTheAppFileAndEncryptedOnesHideTheirValues() {
        SharedPrefsUtil.getDefaultPrefs(app).edit().putString("LAST_PERIOD", "2026-11-20").commit()
        assertEquals("2026-11-20", app.getSharedPreferences(app.packageName, 0).getString("LAST_PERIOD", null))

        assertTrue(SharedPrefsUtil.getDefaultEncryptedPrefs(app).edit().putString("token", "plain-secret-value").commit())
        assertEquals("plain-secret-value", SharedPrefsUtil.getDefaultEncryptedPrefs(app).getString("token", null))
        // Reads the raw XML to see what actually reached disk.
        val file = File(app.dataDir, "shared_prefs/${app.packageName}.xml").readText()
        assertFalse(file.contains("plain-secret-value"))
        assertFalse(file.contains("token"))
        assertTrue(file.contains("2026-11-20"))
    }
}
