package com.ralreza.library.base

/**
 * The handler that managers and presenters are handed; AppModule gives each injection its own.
 */
class LibraryFacade : YHandler()
