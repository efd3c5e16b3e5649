/*
 * Gathers eight collaborators through its constructor: NetworkHelper, a LibraryFacade handler, the
 * EventBus wrapper, NetModel, Router, ConfigPresenter, AppController and Store. It declares no
 * members of its own, so these references are all it holds.
 */
package com.ralreza.prototype.base.repository

import com.ralreza.library.base.LibraryFacade
import com.ralreza.library.network.NetworkHelper
import com.ralreza.prototype.base.EventBusWrapper
import com.ralreza.prototype.base.Router
import com.ralreza.prototype.base.Store
import com.ralreza.prototype.network.NetModel
import com.ralreza.prototype.ui.presenter.ConfigPresenter
import com.ralreza.prototype.util.AppController

class Repository(
    private val networkHelper: NetworkHelper,
    private val libraryFacade: LibraryFacade,
    private val eventBus: EventBusWrapper,
    private val netModel: NetModel,
    private val router: Router,
    private val configPresenter: ConfigPresenter,
    private val appController: AppController,
    private val store: Store
)
