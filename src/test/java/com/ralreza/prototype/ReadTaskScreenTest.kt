package com.ralreza.prototype

import apiserver.StubApiServer
import com.ralreza.prototype.readdetail.ReadDetailActivity
import com.ralreza.prototype.readtask.ReadTaskActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReadTaskScreenTest {

    private lateinit var stub: StubApiServer

    @Before
    fun startStub() {
        stub = Screens.startStub()
    }

    @After
    fun stopStub() = stub.stop()

    @Test
    fun listsTheItemsAndATapOpensThatItem() {
        val app = RuntimeEnvironment.getApplication()
        ReadTaskActivity.start(Screens.host(), null)
        val activity = Screens.open()
        Screens.waitFor { Screens.texts(activity).isNotEmpty() }
        assertEquals(listOf("Reading pays off", "Morning news"), Screens.texts(activity))

        Screens.tap(activity, "Morning news")
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(ReadDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(2, detail.getIntExtra("arg_reading_item_id", 0))
        assertEquals("Morning news", detail.getStringExtra("arg_reading_title"))
        assertEquals("https://example.org/articles/2", detail.getStringExtra("arg_basic_url"))
    }
}
