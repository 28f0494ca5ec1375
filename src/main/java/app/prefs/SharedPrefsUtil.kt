/*
 * Builds SharedPreferences either encrypted with a keystore-backed MasterKey or as plain private
 * prefs, both defaulting to a file named after the package.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.bravebex.dymyjjl.App

object SharedPrefsUtil {
    /**
     * 创建加密的SharedPreferences
     */
    @JvmStatic
    fun createEncryptedPrefs(context: Context, spName: String): SharedPreferences {
        // The master key is built from App.instance rather than the passed context.
        val masterKey = MasterKey.Builder(App.instance)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        // Key names are encrypted with deterministic AES256_SIV so they can still be looked up,
        // and values with AES256_GCM.
        return EncryptedSharedPreferences.create(
            context,
            spName,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * 获取默认的加密sp
     */
    @JvmStatic
    fun getDefaultEncryptedPrefs(context: Context): SharedPreferences {
        return createEncryptedPrefs(context, context.packageName)
    }

    @JvmStatic
    fun getDefaultPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }
}
