/*
 * Implements FavoritePresenter; its constructor takes NetModel, a LibraryFacade handler and
 * HLDatabase, and the class declares no other members.
 */
package com.ralreza.prototype.ui.presenter.impl

import com.ralreza.library.base.LibraryFacade
import com.ralreza.prototype.data.dao.HLDatabase
import com.ralreza.prototype.network.NetModel
import com.ralreza.prototype.ui.presenter.FavoritePresenter

class FavoritePresenterImpl(
    private val netModel: NetModel,
    private val libraryFacade: LibraryFacade,
    private val database: HLDatabase
) : FavoritePresenter
