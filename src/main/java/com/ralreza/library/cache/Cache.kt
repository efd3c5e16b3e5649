/*
 * An interface with no members; CacheImpl implements it, and Store and other classes take one.
 */
package com.ralreza.library.cache

interface Cache
