/*
 * Reading-task list screen. It attaches its presenter, asks for the items, and shows each item's
 * title as a tappable row in a vertical LinearLayout. An exception from onItems is shown as a
 * toast. Tapping a row opens ReadDetailActivity with a route built from that item.
 */
package com.ralreza.prototype.readtask

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ralreza.prototype.data.proto.ReadTaskProto
import com.ralreza.prototype.data.proto.RouteProto
import com.ralreza.prototype.readdetail.ReadDetailActivity
import com.ralreza.prototype.ui.base.BaseFragment

class ReadTaskFragment : BaseFragment(), ReadTaskContact.View {

    companion object {
        fun newInstance(route: RouteProto.Route?) = ReadTaskFragment()
    }

    private val presenter by lazy { component.readTaskPresenter() }
    private lateinit var list: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        presenter.attach(this)
        presenter.getItems()
        return list
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun onItems(items: List<ReadTaskProto.ReadingItem>?, exception: Exception?) {
        exception?.let { showError(it) }
        // Rows are appended and never cleared, so a second onItems call lists its items after
        // those of the first.
        items?.forEach { item ->
            list.addView(TextView(context).apply {
                text = item.title
                // The detail screen's route carries the tapped item.
                setOnClickListener {
                    // toByteString serializes the whole ReadingItem, not just its id.
                    ReadDetailActivity.start(context, RouteProto.Route.newBuilder().setData(item.toByteString()).build())
                }
            })
        }
    }
}
