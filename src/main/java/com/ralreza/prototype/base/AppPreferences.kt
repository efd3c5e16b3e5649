/*
 * Reads app-wide settings through PreferenceHelper. apiBaseUrl is read again on every access, so a
 * value stored under "api_base_url" applies from the next request on. AppConfig.API_BASE_URL is
 * used while nothing is stored.
 */
package com.ralreza.prototype.base

import android.content.Context
import com.ralreza.library.cache.PreferenceHelper
import com.ralreza.prototype.AppConfig

class AppPreferences(private val context: Context, private val preferenceHelper: PreferenceHelper) {

    companion object {
        const val API_BASE_URL = "api_base_url"
    }

    /**
     * The API server that NetModel asks; a run may point it at another server.
     */
    val apiBaseUrl: String
        get() = preferenceHelper.getString(API_BASE_URL, AppConfig.API_BASE_URL)
}
