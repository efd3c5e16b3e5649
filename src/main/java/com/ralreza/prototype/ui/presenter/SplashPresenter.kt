package com.ralreza.prototype.ui.presenter

/**
 * Declares no members; SplashPresenterImpl is its implementation.
 */
interface SplashPresenter
