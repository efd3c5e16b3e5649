/*
 * Holds a PreferenceHelper; SplashPresenterImpl takes one as a dependency.
 */
package com.ralreza.prototype.base

import com.ralreza.library.cache.PreferenceHelper

class UserPreferences(private val preferenceHelper: PreferenceHelper)
