/*
 * Implements SettingsPresenter. Alongside NetModel, the EventBus wrapper, a LibraryFacade handler
 * and Store, it also receives the Cache itself through its constructor.
 */
package com.ralreza.prototype.ui.presenter.impl

import com.ralreza.library.base.LibraryFacade
import com.ralreza.library.cache.Cache
import com.ralreza.prototype.base.EventBusWrapper
import com.ralreza.prototype.base.Store
import com.ralreza.prototype.network.NetModel
import com.ralreza.prototype.ui.presenter.SettingsPresenter

class SettingsPresenterImpl(
    private val netModel: NetModel,
    private val eventBus: EventBusWrapper,
    private val libraryFacade: LibraryFacade,
    private val store: Store,
    private val cache: Cache
) : SettingsPresenter
