/*
 * Opens the red-envelope group screen on the sample data and checks each group's start relative to
 * now. It then taps a started group and a future group and checks what the first text shows.
 */
package com.ralreza.prototype

import com.ralreza.prototype.hongbaogroups.HongBaoGroupActivity
import org.junit.Assert.assertTrue
import org.junit.Test

class HongBaoGroupScreenTest : ScreenTest() {

    @Test
    fun listsGroupsWithRelativeStartsAndATapShowsTheResult() {
        HongBaoGroupActivity.start(Screens.host(), null)
        val activity = Screens.open()
        Screens.waitFor { Screens.texts(activity).size == 3 }
        val (_, started, future) = Screens.texts(activity)
        // The sample's groups start 120 s before the stub's start and 3600 s after it.
        assertTrue(started, started.matches(Regex("Early birds, start -12[01] s")))
        assertTrue(future, future.matches(Regex("Night owls, start 3(600|599) s")))

        Screens.tap(activity, started)
        Screens.waitFor { Screens.texts(activity)[0] == "$started, right: 8 coins" }
        Screens.tap(activity, future)
        Screens.waitFor { Screens.texts(activity)[0] == future }
    }
}
