/*
 * Checks that NetModelImpl reports a failure to its callback in two cases: when nothing listens at
 * the base URL, and when the reply is not a response envelope. The model is built on real
 * preferences, event bus and cache.
 */
package com.ralreza.prototype

import android.content.Context
import com.google.protobuf.InvalidProtocolBufferException
import com.ralreza.library.cache.PreferenceHelper
import com.ralreza.library.cache.impl.CacheImpl
import com.ralreza.prototype.base.AppPreferences
import com.ralreza.prototype.base.EventBusWrapper
import com.ralreza.prototype.base.Store
import com.ralreza.prototype.model.impl.NetModelImpl
import com.ralreza.prototype.network.NetCallback
import com.sun.net.httpserver.HttpServer
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.ConnectException
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NetModelImplTest {

    /**
     * What the callback hears from a request to the server at baseUrl.
     */
    private fun answerFrom(baseUrl: String): Any? {
        val app = RuntimeEnvironment.getApplication()
        val preferences = app.getSharedPreferences(AppConfig.APPLICATION_ID, Context.MODE_PRIVATE)
        // commit() writes synchronously, so the base URL is stored before the model is built and
        // sends its request.
        preferences.edit().putString(AppPreferences.API_BASE_URL, baseUrl).commit()
        val netModel = NetModelImpl(app, AppPreferences(app, PreferenceHelper(preferences)),
            EventBusWrapper(EventBus.getDefault()), Store(CacheImpl(app, 1)))
        // Callbacks may come on another thread, so answers pass through a blocking queue: a
        // success puts its code and a failure puts its exception.
        val answers = LinkedBlockingQueue<Any>()
        netModel.request("reading/getItems", null, object : NetCallback {
            override fun onSuccess(code: Int, msg: String?, data: ByteArray?, cacheKey: String?) {
                answers.put(code)
            }

            override fun onFailure(e: Exception) {
                answers.put(e)
            }
        })
        // Gives null after five seconds without an answer, which fails the caller's type check.
        return answers.poll(5, TimeUnit.SECONDS)
    }

    @Test
    fun noServerListeningIsAFailure() {
        // Port 0 gets a free port, and use closes the socket at once, so nothing listens there
        // when the request connects.
        val port = ServerSocket(0).use { it.localPort }
        assertTrue(answerFrom("http://127.0.0.1:$port") is ConnectException)
    }

    @Test
    fun aBodyThatIsNotAnEnvelopeIsAFailure() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            exchange.sendResponseHeaders(200, 1)
            exchange.responseBody.use { it.write(0xff) }
        }
        server.start()
        try {
            assertTrue(answerFrom("http://127.0.0.1:${server.address.port}") is InvalidProtocolBufferException)
        } finally {
            server.stop(0)
        }
    }
}
