/*
 * Implements WebPresenter with just NetModel and a LibraryFacade handler.
 */
package com.ralreza.prototype.ui.presenter.impl

import com.ralreza.library.base.LibraryFacade
import com.ralreza.prototype.network.NetModel
import com.ralreza.prototype.ui.presenter.WebPresenter

class WebPresenterImpl(
    private val netModel: NetModel,
    private val libraryFacade: LibraryFacade
) : WebPresenter
