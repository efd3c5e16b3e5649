/*
 * Runs the whole app once against the stub server and prints what every step shows: the reading
 * list, the detail with two submits, and the red-envelope groups with each one tapped.
 */
package com.ralreza.prototype

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.ralreza.prototype.hongbaogroups.HongBaoGroupActivity
import com.ralreza.prototype.readtask.ReadTaskActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The app's start, not a test: runs the app in its host, Robolectric, against the stub API server
 * on a data file (-Dstub.data, stubs/sample.tsv by default), opens the three screens through their
 * start(context, route), taps as a person would and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {

    @Test
    fun start() {
        val stub = Screens.startStub(System.getProperty("stub.data", "stubs/sample.tsv"))
        ReadTaskActivity.start(Screens.host(), null)
        val list = show("Reading tasks", Screens.open())
        // The list shows only item titles, so the first TextView is the first item, and clicking
        // it starts the detail screen that open() then builds.
        Screens.views(list, TextView::class.java).first().performClick()
        val detail = show("Reading detail", Screens.open())
        // The second Submit of the same task is refused by the stub, so the second print shows
        // that answer as a toast instead of a credit.
        repeat(2) {
            Screens.tap(detail, "Submit")
            show("Reading detail, after Submit", detail)
        }
        HongBaoGroupActivity.start(Screens.host(), null)
        val groups = show("Red-envelope groups", Screens.open())
        // The first TextView shows the result of the last tap rather than a group, so it is
        // skipped.
        Screens.views(groups, TextView::class.java).drop(1).forEach {
            it.performClick()
            show("Red-envelope groups, after tapping ${it.text}", groups)
        }
        stub.stop()
    }

    /**
     * Lets the screen take its answers for a second, then prints its texts and any new toast.
     */
    private fun show(title: String, activity: Activity): Activity {
        // Fifty rounds of 20 ms give the requests about a second, and each idle runs the tasks
        // queued on the main looper by then.
        repeat(50) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        println("== $title")
        Screens.texts(activity).filter { it.isNotEmpty() }.forEach { println("  $it") }
        ShadowToast.getTextOfLatestToast()?.let { println("  (toast) $it") }
        // Reset so that the next call prints only toasts raised after this one.
        ShadowToast.reset()
        return activity
    }
}
