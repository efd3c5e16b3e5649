/*
 * Holds a Context, AppPreferences, Store and PreferenceHelper, all passed in through the
 * constructor.
 */
package com.ralreza.prototype.base

import android.content.Context
import com.ralreza.library.cache.PreferenceHelper

class Session(
    private val context: Context,
    private val appPreferences: AppPreferences,
    private val store: Store,
    private val preferenceHelper: PreferenceHelper
)
