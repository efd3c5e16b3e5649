/*
 * Receives a request's outcome; NetModelImpl calls it on its worker thread and passes a null
 * cacheKey.
 */
package com.ralreza.prototype.network;

/**
 * Java, so that a Kotlin callback may take the exception as nullable or not.
 */
public interface NetCallback {

    void onSuccess(int code, String msg, byte[] data, String cacheKey);

    void onFailure(Exception e);
}
