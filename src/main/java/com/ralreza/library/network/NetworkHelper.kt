/*
 * Holds the Context passed at construction; Repository takes one as a dependency.
 */
package com.ralreza.library.network

import android.content.Context

class NetworkHelper(private val context: Context)
