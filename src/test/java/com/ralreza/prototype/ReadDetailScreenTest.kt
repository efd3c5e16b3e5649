package com.ralreza.prototype

import android.webkit.WebView
import apiserver.StubApiServer
import com.google.protobuf.ByteString
import com.ralreza.prototype.data.proto.ReadTaskProto.ReadingItem
import com.ralreza.prototype.data.proto.RouteProto.Route
import com.ralreza.prototype.readdetail.ReadDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReadDetailScreenTest {

    private lateinit var stub: StubApiServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startStub() {
        stub = Screens.startStub()
    }

    @After
    fun stopStub() = stub.stop()

    @Test
    fun showsTheTaskAndCreditsOneSubmitOnly() {
        val item = ReadingItem.newBuilder().setId(1).setTitle("Reading pays off").setBasicUrl("https://example.org/articles/1")
        ReadDetailActivity.start(Screens.host(), Route.newBuilder().setData(item.build().toByteString()).build())
        val activity = Screens.open()
        Screens.waitFor { "Read to earn 10 coins" in Screens.texts(activity) }
        assertEquals("Reading pays off", Screens.texts(activity)[0])
        assertEquals("https://example.org/articles/1", shadowOf(Screens.views(activity, WebView::class.java)[0]).lastLoadedUrl)

        Screens.tap(activity, "Submit")
        Screens.waitFor { "Credited 10 coins" in Screens.texts(activity) }
        Screens.tap(activity, "Submit")
        Screens.waitFor { ShadowToast.getTextOfLatestToast() == "Task 1 was already submitted" }
    }

    @Test
    fun aRouteThatIsNotAReadingItemStartsNothing() {
        ReadDetailActivity.start(Screens.host(), Route.newBuilder().setData(ByteString.copyFromUtf8("not an item")).build())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
