/*
 * Gives every screen test a fresh stub server, so tasks submitted in one test are unknown to the
 * next.
 */
package com.ralreza.prototype

import apiserver.StubApiServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A screen's test: the app in Robolectric, the stub API server on its sample for each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class ScreenTest {

    private lateinit var stub: StubApiServer

    @Before
    fun startStub() {
        stub = Screens.startStub()
    }

    @After
    fun stopStub() = stub.stop()
}
