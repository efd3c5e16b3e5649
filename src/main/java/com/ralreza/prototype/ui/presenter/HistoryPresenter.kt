package com.ralreza.prototype.ui.presenter

/**
 * Declares no members; HistoryPresenterImpl is its implementation.
 */
interface HistoryPresenter
