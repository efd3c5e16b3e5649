/*
 * Delivers messages on the main thread. Handler(Looper.getMainLooper()) queues whatever send posts
 * from any thread, and handleMessage passes each message to the single callback set by
 * setCallback. After clear, messages still queued are removed and later ones find no callback, so
 * they are dropped.
 */
package com.ralreza.library.base

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * Hands what is sent from any thread to its callback on the main thread.
 */
open class YHandler : Handler(Looper.getMainLooper()) {

    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Drops the callback and every message still pending.
     */
    fun clear() {
        callback = null
        removeCallbacksAndMessages(null)
    }

    fun send(what: Int, obj: Any?) {
        obtainMessage(what, obj).sendToTarget()
    }

    override fun handleMessage(msg: Message) {
        callback?.handleMessage(msg)
    }

    interface Callback {
        fun handleMessage(msg: Message)
    }
}
