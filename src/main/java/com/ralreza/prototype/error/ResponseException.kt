package com.ralreza.prototype.error

/**
 * An answer whose code is not the one its request counts as success.
 */
class ResponseException(val code: Int, msg: String?) : Exception(msg)
