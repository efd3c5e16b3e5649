/*
 * Implements LibraryBase and adds no members of its own.
 */
package com.ralreza.library.base

class LibraryBaseImpl : LibraryBase
