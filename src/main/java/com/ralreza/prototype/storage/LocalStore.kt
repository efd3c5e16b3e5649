/*
 * An interface with no members; LocalStoreImpl implements it.
 */
package com.ralreza.prototype.storage

interface LocalStore
