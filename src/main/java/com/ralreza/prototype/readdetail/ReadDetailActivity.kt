/*
 * Opens the reading-detail screen for a route whose payload is a ReadTaskProto.ReadingItem.
 * start() parses that payload and copies its url, id and title into the launch intent next to the
 * raw route bytes. onCreate passes those extras and the inherited route to a new
 * ReadDetailFragment.
 */
package com.ralreza.prototype.readdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralreza.prototype.data.proto.ReadTaskProto
import com.ralreza.prototype.data.proto.RouteProto
import com.ralreza.prototype.ui.base.BaseActivity
import com.ralreza.prototype.ui.base.BaseFragment

class ReadDetailActivity : BaseActivity() {

    companion object {

        @JvmStatic
        fun start(context:Context?, route:RouteProto.Route?) {
            // A null route starts nothing, and any exception from parsing or launching ends the
            // call without opening the screen.
            route?.let {
                try {
                    val readingItem = ReadTaskProto.ReadingItem.parseFrom(route.data)
                    val intent = Intent(context, ReadDetailActivity::class.java)
                    intent.putExtra("arg_base_route", route.toByteArray())
                    intent.putExtra("arg_basic_url", readingItem.basicUrl)
                    intent.putExtra("arg_reading_item_id", readingItem.id)
                    intent.putExtra("arg_reading_title", readingItem.title)
                    context?.startActivity(intent)
                } catch (e:Exception) {}
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, so adding again would stack a duplicate.
        if (null == savedInstanceState) {
            // When the id extra is absent the item id falls back to 0.
            this.addFragment(ReadDetailFragment.newInstance(route, intent.getStringExtra("arg_basic_url"),
                intent.getIntExtra("arg_reading_item_id", 0), intent.getStringExtra("arg_reading_title")))
        }
    }

    override fun onBackPressed() {
        // the current fragment gets the first chance to consume the back press
        val result = (supportFragmentManager?.findFragmentById(android.R.id.content) as? BaseFragment)?.onBackPressed() ?: false
        // If there is no fragment, or it is not a BaseFragment, the press counts as not consumed
        // and the default back handling runs.
        if (!result) {
            super.onBackPressed()
        }
    }

}
