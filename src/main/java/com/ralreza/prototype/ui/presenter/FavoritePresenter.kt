package com.ralreza.prototype.ui.presenter

/**
 * Declares no members; FavoritePresenterImpl is its implementation.
 */
interface FavoritePresenter
