package com.ralreza.prototype.ui.presenter

/**
 * Declares no members; IncomePresenterImpl is its implementation.
 */
interface IncomePresenter
