/*
 * A screen test starts the stub, calls a screen's start() from host() and builds the requested
 * activity with open(). It then waits for texts and taps them, both by walking the activity's view
 * tree.
 */
package com.ralreza.prototype

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import apiserver.StubApiServer
import com.ralreza.prototype.base.AppPreferences
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Drives the app as its host and a person would: the stub API server, the started screens, taps.
 */
object Screens {

    /**
     * Starts the stub API server on a data file and points the app's setting at it.
     */
    fun startStub(dataFile: String = "stubs/sample.tsv"): StubApiServer {
        // Port 0 lets the server take a free port, which stub.url then reports.
        val stub = StubApiServer(File(dataFile), 0)
        // commit() stores the URL before returning, so screens started afterwards send their
        // requests to this stub.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.APPLICATION_ID, Context.MODE_PRIVATE)
            .edit().putString(AppPreferences.API_BASE_URL, stub.url).commit()
        return stub
    }

    /**
     * An activity to start the screens from, as the app's other screens do.
     */
    fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Creates the activity that the last start(context, route) asked for.
     */
    fun open(): Activity {
        // Takes the intent off Robolectric's queue of started activities, so each start() is
        // opened once; with none queued, the !! throws.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() runs the activity through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Runs the main looper until the condition holds, for five seconds at most.
     */
    fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition()) {
            // A timeout ends the wait with an IllegalStateException reading "timed out".
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    fun <T : View> views(activity: Activity, type: Class<T>): List<T> = views(activity.findViewById<View>(android.R.id.content)!!, type)

    /**
     * A pre-order walk puts a view before its children and the children in index order, so texts()
     * follows the layout's order.
     */
    private fun <T : View> views(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it), type) } } ?: emptyList())

    fun texts(activity: Activity) = views(activity, TextView::class.java).map { it.text.toString() }

    fun tap(activity: Activity, text: String) {
        // Matches the whole text exactly; with no match, first throws NoSuchElementException.
        views(activity, TextView::class.java).first { it.text.toString() == text }.performClick()
    }
}
