/*
 * An interface with no members; LibraryBaseImpl implements it and Router receives one.
 */
package com.ralreza.library.base

interface LibraryBase
