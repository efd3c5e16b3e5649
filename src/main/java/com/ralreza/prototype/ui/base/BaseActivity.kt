/*
 * Base for activities that read a serialized RouteProto.Route from their intent and host fragments
 * in the content view.
 */
package com.ralreza.prototype.ui.base

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import com.ralreza.prototype.data.proto.RouteProto

open class BaseActivity : FragmentActivity() {

    /**
     * The route that start(context, route) put under "arg_base_route"; null when none was given.
     */
    val route: RouteProto.Route? by lazy {
        // Parsed once, on first access; bytes that fail to parse throw at that point.
        intent.getByteArrayExtra("arg_base_route")?.let { RouteProto.Route.parseFrom(it) }
    }

    fun addFragment(fragment: Fragment) {
        // commit schedules the add rather than running it at once.
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
    }
}
