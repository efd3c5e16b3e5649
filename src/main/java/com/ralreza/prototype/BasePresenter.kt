/*
 * Presenter contract: binds a view of type T and handles YHandler messages.
 */
package com.ralreza.prototype

import com.ralreza.library.base.YHandler

interface BasePresenter <T> : YHandler.Callback {

    fun attach(view: T)

    fun detach()
}
