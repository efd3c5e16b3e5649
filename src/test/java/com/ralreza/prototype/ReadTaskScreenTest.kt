/*
 * Opens the reading task list on the sample stub data and checks the item titles in order. It also
 * checks that tapping one starts the detail screen with that item's fields as extras.
 */
package com.ralreza.prototype

import com.ralreza.prototype.readdetail.ReadDetailActivity
import com.ralreza.prototype.readtask.ReadTaskActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ReadTaskScreenTest : ScreenTest() {

    @Test
    fun listsTheItemsAndATapOpensThatItem() {
        val app = RuntimeEnvironment.getApplication()
        ReadTaskActivity.start(Screens.host(), null)
        val activity = Screens.open()
        Screens.waitFor { Screens.texts(activity).isNotEmpty() }
        assertEquals(listOf("Reading pays off", "Morning news"), Screens.texts(activity))

        Screens.tap(activity, "Morning news")
        // Robolectric only records the started intent, so its extras are read here instead of
        // opening the detail screen.
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(ReadDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(2, detail.getIntExtra("arg_reading_item_id", 0))
        assertEquals("Morning news", detail.getStringExtra("arg_reading_title"))
        assertEquals("https://example.org/articles/2", detail.getStringExtra("arg_basic_url"))
    }
}
