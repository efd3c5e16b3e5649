/*
 * Holds an HLDatabase; HistoryPresenterImpl receives one of these.
 */
package com.ralreza.prototype.base

import com.ralreza.prototype.data.dao.HLDatabase

class DaoBase(private val database: HLDatabase)
