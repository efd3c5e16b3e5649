/*
 * Implements ConfigPresenter, the type Repository depends on; it takes NetModel and a
 * LibraryFacade handler.
 */
package com.ralreza.prototype.ui.presenter.impl

import com.ralreza.library.base.LibraryFacade
import com.ralreza.prototype.network.NetModel
import com.ralreza.prototype.ui.presenter.ConfigPresenter

class ConfigPresenterImpl(
    private val netModel: NetModel,
    private val libraryFacade: LibraryFacade
) : ConfigPresenter
