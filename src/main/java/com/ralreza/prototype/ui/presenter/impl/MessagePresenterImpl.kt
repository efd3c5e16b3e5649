/*
 * Implements MessagePresenter, with NetModel, Store and a LibraryFacade handler as its
 * constructor-supplied dependencies.
 */
package com.ralreza.prototype.ui.presenter.impl

import com.ralreza.library.base.LibraryFacade
import com.ralreza.prototype.base.Store
import com.ralreza.prototype.network.NetModel
import com.ralreza.prototype.ui.presenter.MessagePresenter

class MessagePresenterImpl(
    private val netModel: NetModel,
    private val store: Store,
    private val libraryFacade: LibraryFacade
) : MessagePresenter
