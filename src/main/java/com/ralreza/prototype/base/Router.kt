/*
 * Holds a Store, a LibraryBase and an EventBusWrapper from its constructor.
 */
package com.ralreza.prototype.base

import com.ralreza.library.base.LibraryBase

class Router(
    private val store: Store,
    private val libraryBase: LibraryBase,
    private val eventBus: EventBusWrapper
)
