/*
 * Holds the app context, store, user preferences, event bus wrapper and router together, each as a
 * private constructor property and nothing more.
 */
package com.ralreza.prototype.util

import android.content.Context
import com.ralreza.prototype.base.EventBusWrapper
import com.ralreza.prototype.base.Router
import com.ralreza.prototype.base.Store
import com.ralreza.prototype.base.UserPreferences

class AppController(
    private val context: Context,
    private val store: Store,
    private val userPreferences: UserPreferences,
    private val eventBus: EventBusWrapper,
    private val router: Router
)
