/*
 * A Cache implementation built from a Context and an integer version.
 */
package com.ralreza.library.cache.impl

import android.content.Context
import com.ralreza.library.cache.Cache

class CacheImpl(private val context: Context, private val version: Int) : Cache
