/*
 * Screen that lists HongBao groups as plain TextViews in one vertical LinearLayout. The first
 * child of that layout, result, shows the last group queried. The presenter is attached and asked
 * for the list when the view is built, and detached when the view is torn down. It answers through
 * onGroupList and onQueryRight; each takes a value and an exception, and either of them may be
 * null.
 */
package com.ralreza.prototype.hongbaogroups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ralreza.prototype.data.proto.HongBaoProto
import com.ralreza.prototype.data.proto.RouteProto
import com.ralreza.prototype.ui.base.BaseFragment

class HongBaoGroupFragment : BaseFragment(), HongBaoGroupContact.View {

    companion object {
        fun newInstance(route: RouteProto.Route?) = HongBaoGroupFragment()
    }

    private val presenter by lazy { component.hongBaoGroupPresenter() }
    private lateinit var list: LinearLayout
    private lateinit var result: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        result = TextView(context)
        list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(result)
        }
        presenter.attach(this)
        presenter.getGroupList()
        return list
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun onGroupList(groups: List<HongBaoProto.HongBaoGroup>?, exception: Exception?) {
        // An exception is shown as a toast, and groups are still drawn if both arrive in the same
        // call.
        exception?.let { showError(it) }
        // Rows are appended and never removed, so each further onGroupList call adds its groups
        // below the rows already shown.
        groups?.forEach { group ->
            list.addView(TextView(context).apply {
                text = describe(group)
                setOnClickListener { presenter.queryRight(group) }
            })
        }
    }

    override fun onQueryRight(group: HongBaoProto.HongBaoGroup?, exception: Exception?) {
        exception?.let { showError(it) }
        group?.let { result.text = describe(it) }
    }

    /**
     * The start is relative to now, in seconds: negative once the group has started.
     */
    private fun describe(group: HongBaoProto.HongBaoGroup) = "${group.name}, start ${group.startTime} s" +
        if (group.hasRight()) ", right: ${group.right.coins} coins" else ""
}
