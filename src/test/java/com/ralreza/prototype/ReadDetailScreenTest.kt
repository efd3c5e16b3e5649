/*
 * Opens the reading detail from a route that carries a serialized ReadingItem, against the sample
 * stub. It checks the title, the loaded article URL, one credited submit and the toast on a
 * repeat.
 */
package com.ralreza.prototype

import android.webkit.WebView
import com.google.protobuf.ByteString
import com.ralreza.prototype.data.proto.ReadTaskProto.ReadingItem
import com.ralreza.prototype.data.proto.RouteProto.Route
import com.ralreza.prototype.readdetail.ReadDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ReadDetailScreenTest : ScreenTest() {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun showsTheTaskAndCreditsOneSubmitOnly() {
        val item = ReadingItem.newBuilder().setId(1).setTitle("Reading pays off").setBasicUrl("https://example.org/articles/1")
        // The route's data is the item's protobuf bytes; the screen shows its title and loads its
        // basic URL.
        ReadDetailActivity.start(Screens.host(), Route.newBuilder().setData(item.build().toByteString()).build())
        val activity = Screens.open()
        Screens.waitFor { "Read to earn 10 coins" in Screens.texts(activity) }
        assertEquals("Reading pays off", Screens.texts(activity)[0])
        assertEquals("https://example.org/articles/1", shadowOf(Screens.views(activity, WebView::class.java)[0]).lastLoadedUrl)

        Screens.tap(activity, "Submit")
        Screens.waitFor { "Credited 10 coins" in Screens.texts(activity) }
        Screens.tap(activity, "Submit")
        // The stub answers a second submit of the same id with code 3 and its message, which the
        // screen shows as a toast.
        Screens.waitFor { ShadowToast.getTextOfLatestToast() == "Task 1 was already submitted" }
    }

    @Test
    fun aRouteThatIsNotAReadingItemStartsNothing() {
        ReadDetailActivity.start(Screens.host(), Route.newBuilder().setData(ByteString.copyFromUtf8("not an item")).build())
        // Bytes that don't parse as a ReadingItem make start() record no intent at all.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
