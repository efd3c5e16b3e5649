/*
 * The network contract that managers and presenters depend on; NetModelImpl implements it over
 * HttpURLConnection.
 */
package com.ralreza.prototype.network

interface NetModel {

    /**
     * POSTs body to the API's path off the main thread; the callback gets the answer there.
     */
    fun request(path: String, body: ByteArray?, callback: NetCallback): Cancelable
}
