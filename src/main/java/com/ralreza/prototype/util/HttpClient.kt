/*
 * Holds the app context and the store as private constructor properties.
 */
package com.ralreza.prototype.util

import android.content.Context
import com.ralreza.prototype.base.Store

class HttpClient(private val context: Context, private val store: Store)
