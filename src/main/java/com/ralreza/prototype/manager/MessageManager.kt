/*
 * Holds NetModel, a LibraryFacade handler, Store and the EventBus wrapper; ManagerCenter takes one
 * as its messageManager.
 */
package com.ralreza.prototype.manager

import com.ralreza.library.base.LibraryFacade
import com.ralreza.prototype.base.EventBusWrapper
import com.ralreza.prototype.base.Store
import com.ralreza.prototype.network.NetModel

class MessageManager(
    private val netModel: NetModel,
    private val libraryFacade: LibraryFacade,
    private val store: Store,
    private val eventBus: EventBusWrapper
)
