/*
 * An interface with no members; DataRepoImpl implements it.
 */
package com.ralreza.prototype.model.repo

interface DataRepo
