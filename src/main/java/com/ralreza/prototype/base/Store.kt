/*
 * Holds a Cache; managers, presenters, Router and Session all take a Store.
 */
package com.ralreza.prototype.base

import com.ralreza.library.cache.Cache

class Store(private val cache: Cache)
