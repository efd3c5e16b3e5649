/*
 * Implements SplashPresenter, receiving NetModel, a LibraryFacade handler, Store and
 * UserPreferences through its constructor and declaring no further members.
 */
package com.ralreza.prototype.ui.presenter.impl

import com.ralreza.library.base.LibraryFacade
import com.ralreza.prototype.base.Store
import com.ralreza.prototype.base.UserPreferences
import com.ralreza.prototype.network.NetModel
import com.ralreza.prototype.ui.presenter.SplashPresenter

class SplashPresenterImpl(
    private val netModel: NetModel,
    private val libraryFacade: LibraryFacade,
    private val store: Store,
    private val userPreferences: UserPreferences
) : SplashPresenter
