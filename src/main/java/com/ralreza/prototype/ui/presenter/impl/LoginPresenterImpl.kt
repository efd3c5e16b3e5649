/*
 * Implements LoginPresenter; its constructor lists NetModel, Store, a LibraryFacade handler and
 * the EventBus wrapper in that order, and it declares nothing else.
 */
package com.ralreza.prototype.ui.presenter.impl

import com.ralreza.library.base.LibraryFacade
import com.ralreza.prototype.base.EventBusWrapper
import com.ralreza.prototype.base.Store
import com.ralreza.prototype.network.NetModel
import com.ralreza.prototype.ui.presenter.LoginPresenter

class LoginPresenterImpl(
    private val netModel: NetModel,
    private val store: Store,
    private val libraryFacade: LibraryFacade,
    private val eventBus: EventBusWrapper
) : LoginPresenter
