/*
 * Extension that gives any Context its default prefs through SharedPrefsUtil.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import app.prefs.SharedPrefsUtil

fun Context.getDefaultPrefs(): SharedPreferences = SharedPrefsUtil.getDefaultPrefs(this)
