/*
 * Implements SearchPresenter, holding the NetModel and LibraryFacade handler passed to its
 * constructor.
 */
package com.ralreza.prototype.ui.presenter.impl

import com.ralreza.library.base.LibraryFacade
import com.ralreza.prototype.network.NetModel
import com.ralreza.prototype.ui.presenter.SearchPresenter

class SearchPresenterImpl(
    private val netModel: NetModel,
    private val libraryFacade: LibraryFacade
) : SearchPresenter
