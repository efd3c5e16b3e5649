/*
 * Implements InvitePresenter, holding NetModel, a LibraryFacade handler and Store from its
 * constructor; it declares no other members.
 */
package com.ralreza.prototype.ui.presenter.impl

import com.ralreza.library.base.LibraryFacade
import com.ralreza.prototype.base.Store
import com.ralreza.prototype.network.NetModel
import com.ralreza.prototype.ui.presenter.InvitePresenter

class InvitePresenterImpl(
    private val netModel: NetModel,
    private val libraryFacade: LibraryFacade,
    private val store: Store
) : InvitePresenter
