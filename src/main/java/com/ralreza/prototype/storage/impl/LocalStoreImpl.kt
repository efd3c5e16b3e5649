/*
 * Implements LocalStore, holding the Context given at construction.
 */
package com.ralreza.prototype.storage.impl

import android.content.Context
import com.ralreza.prototype.storage.LocalStore

class LocalStoreImpl(private val context: Context) : LocalStore
