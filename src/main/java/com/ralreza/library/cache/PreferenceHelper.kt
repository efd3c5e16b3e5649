/*
 * Wraps SharedPreferences; getString returns the default whenever the stored value comes back
 * null.
 */
package com.ralreza.library.cache

import android.content.SharedPreferences

class PreferenceHelper(private val preferences: SharedPreferences) {

    fun getString(key: String, defaultValue: String): String = preferences.getString(key, defaultValue) ?: defaultValue
}
