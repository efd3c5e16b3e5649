/*
 * Hosts the reading-task list. start() stores an optional route in the intent as serialized bytes,
 * and onCreate builds a ReadTaskFragment from the inherited route.
 */
package com.ralreza.prototype.readtask

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralreza.prototype.data.proto.RouteProto
import com.ralreza.prototype.ui.base.BaseActivity

class ReadTaskActivity : BaseActivity() {

    companion object {

        @JvmStatic
        fun start(context:Context?, route:RouteProto.Route?) {
            val intent = Intent(context, ReadTaskActivity::class.java)
            // Unlike the detail screen, a null route still launches this activity, just without
            // the route extra.
            route?.let {
                intent.putExtra("arg_base_route", route.toByteArray())
            }
            context?.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation, so recreation keeps the restored fragment.
        if (savedInstanceState == null) {
            this.addFragment(ReadTaskFragment.newInstance(route))
        }
    }

}
