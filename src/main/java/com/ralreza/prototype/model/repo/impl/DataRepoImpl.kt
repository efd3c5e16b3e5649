/*
 * Implements DataRepo, holding the NetModel and Cache given to its constructor.
 */
package com.ralreza.prototype.model.repo.impl

import com.ralreza.library.cache.Cache
import com.ralreza.prototype.model.repo.DataRepo
import com.ralreza.prototype.network.NetModel

class DataRepoImpl(private val netModel: NetModel, private val cache: Cache) : DataRepo
