/*
 * Implements NetModel over HttpURLConnection. Each request starts its own thread, POSTs the body
 * to the configured base URL plus the path, and parses the reply as a NetProto.Response. The
 * callback then runs on that worker thread, not on the main thread. Cancelling only sets a flag
 * that is checked before each callback.
 */
package com.ralreza.prototype.model.impl

import android.content.Context
import com.ralreza.prototype.base.AppPreferences
import com.ralreza.prototype.base.EventBusWrapper
import com.ralreza.prototype.base.Store
import com.ralreza.prototype.data.proto.NetProto
import com.ralreza.prototype.network.Cancelable
import com.ralreza.prototype.network.NetCallback
import com.ralreza.prototype.network.NetModel
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread

class NetModelImpl(
    private val context: Context,
    private val appPreferences: AppPreferences,
    private val eventBus: EventBusWrapper,
    private val store: Store
) : NetModel {

    /**
     * The answer is a NetProto.Response; an I/O or parse error, also one thrown by the callback's
     * onSuccess, reaches onFailure. Once cancelled, the callback hears nothing.
     */
    override fun request(path: String, body: ByteArray?, callback: NetCallback): Cancelable {
        // Shared between the worker thread and the returned Cancelable; the AtomicBoolean makes a
        // set from one thread visible to the other.
        val cancelled = AtomicBoolean()
        thread {
            try {
                // The base URL is read per request, so for the path "reading/getTask" the URL is
                // that base, then a slash, then the path.
                val connection = URL("${appPreferences.apiBaseUrl}/$path").openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                // A null body is sent as zero bytes; doOutput must be true before the output
                // stream can be written.
                connection.outputStream.use { it.write(body ?: ByteArray(0)) }
                // getInputStream throws for an HTTP error status, so such a reply ends in
                // onFailure rather than onSuccess.
                val response = NetProto.Response.parseFrom(connection.inputStream.use { it.readBytes() })
                if (!cancelled.get()) {
                    // cacheKey is always null here.
                    callback.onSuccess(response.code, response.msg, response.data.toByteArray(), null)
                }
            } catch (e: Exception) {
                if (!cancelled.get()) {
                    callback.onFailure(e)
                }
            }
        }
        return Cancelable { cancelled.set(true) }
    }
}
