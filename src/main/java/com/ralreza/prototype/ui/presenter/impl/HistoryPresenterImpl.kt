/*
 * Implements HistoryPresenter; besides NetModel and a LibraryFacade handler, it takes DaoBase,
 * which itself holds an HLDatabase.
 */
package com.ralreza.prototype.ui.presenter.impl

import com.ralreza.library.base.LibraryFacade
import com.ralreza.prototype.base.DaoBase
import com.ralreza.prototype.network.NetModel
import com.ralreza.prototype.ui.presenter.HistoryPresenter

class HistoryPresenterImpl(
    private val netModel: NetModel,
    private val libraryFacade: LibraryFacade,
    private val daoBase: DaoBase
) : HistoryPresenter
