/*
 * Empty marker interface for views; its type parameter T is not used here.
 */
package com.ralreza.prototype

interface BaseView <T> {
}
