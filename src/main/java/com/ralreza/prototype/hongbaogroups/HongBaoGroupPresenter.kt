/*
 * Runs the two network requests of the HongBao group screen and hands their results to the
 * attached view through lHandler. Each request method stores its Cancelable and returns early
 * while one is set, so at most one call of each kind is in flight. The inner callbacks turn a
 * network reply into a group, a list or an exception and send it with a message code.
 * handleMessage then calls the matching view method and clears that Cancelable. attach must run
 * first, since it sets the view and makes this presenter the handler's callback.
 */
package com.ralreza.prototype.hongbaogroups

import android.os.Message
import com.ralreza.library.base.YHandler
import com.ralreza.prototype.data.proto.HongBaoProto.HongBaoGroup
import com.ralreza.prototype.data.proto.HongBaoProto.QueryRightRequest
import com.ralreza.prototype.data.proto.HongBaoProto.QueryRightResponse
import com.ralreza.prototype.error.ResponseException
import com.ralreza.prototype.network.Cancelable
import com.ralreza.prototype.network.NetCallback
import com.ralreza.prototype.network.NetModel

class HongBaoGroupPresenter(
    private val netModel: NetModel,
    private val lHandler: YHandler
    ) : HongBaoGroupContact.Presenter {
    /**
     * Sent as msg.what so handleMessage can tell the two kinds of result apart.
     */
    companion object {
        private const val GetGroupList = 1
        private const val QueryRight = 2
    }

    private var view: HongBaoGroupContact.View? = null
    private var getGroupCancelable: Cancelable? = null
    private var queryRightCancelable: Cancelable? = null

    override fun attach(view: HongBaoGroupContact.View) {
        this.view = view
        lHandler.setCallback(this)
    }

    override fun detach() {
        lHandler.clear()
        getGroupCancelable?.cancel()
        queryRightCancelable?.cancel()
    }

    override fun getGroupList() {
        if (getGroupCancelable != null) {
            return
        }

        getGroupCancelable = netModel.request("hongBao/getGroupList", null, GetGroupListCallback())
    }

    override fun queryRight(group: HongBaoGroup) {
        if (queryRightCancelable != null) {
            return
        }

        val request = QueryRightRequest.newBuilder().setId(group.id).build()
        queryRightCancelable = netModel.request("hongBao/qiangWenHao", request.toByteArray(), QueryRightCallback(group))
    }

    override fun handleMessage(msg: Message) {
        // With no view the message is dropped before the Cancelable is reset, so later calls of
        // that kind return early.
        val currentView = view ?: return
        when (msg.what) {
            GetGroupList -> {
                val obj = msg.obj
                if (obj is Exception) {
                    currentView.onGroupList(null, obj)
                } else if (obj is List<*>) {
                    @Suppress("UNCHECKED_CAST")
                    currentView.onGroupList(obj as List<HongBaoGroup>, null)
                }
                // Cleared after every GetGroupList message, so a new getGroupList call can start.
                getGroupCancelable = null
            }

            QueryRight -> {
                val obj = msg.obj
                if (obj is Exception) {
                    currentView.onQueryRight(null, obj)
                } else if (obj is HongBaoGroup) {
                    currentView.onQueryRight(obj, null)
                }
                queryRightCancelable = null
            }
        }
    }

    inner class QueryRightCallback(private val group: HongBaoGroup):
        NetCallback {
        override fun onSuccess(code: Int, msg: String?, data: ByteArray?, cacheKey: String?) {
            when (code) {
                // Code 0 parses the right from data and sets it on a copy of the group. Code 1
                // sends the group unchanged. Any other code becomes a ResponseException.
                0 -> {
                    val response = QueryRightResponse.parseFrom(data)
                    lHandler.send(QueryRight, group.toBuilder().setRight(response).build())
                }
                1 -> {
                    lHandler.send(QueryRight, group)
                }
                else -> {
                    onFailure(ResponseException(code, msg))
                }
            }
        }

        override fun onFailure(e: Exception?) {
            lHandler.send(QueryRight, e)
        }
    }

    inner class GetGroupListCallback:
        NetCallback {
        override fun onSuccess(code: Int, msg: String?, data: ByteArray?, cacheKey: String?) {
            // Only code 1 counts as success here. A parse error goes to onFailure, the same as any
            // other code.
            if (code == 1) {
                try {
                    val list: MutableList<HongBaoGroup> = ArrayList()
                    val groupList = HongBaoGroup.GroupList.parseFrom(data)
                    // Unix time in seconds. Subtracting it turns startTime into seconds until
                    // start: a start of 1000 with now at 900 gives 100, and a start already past
                    // gives a negative value.
                    val now = System.currentTimeMillis() / 1000
                    groupList.groupsList.forEach {
                        val builder = it.toBuilder()
                        // make the time relative to now, in seconds
                        val item = builder.setStartTime(it.startTime - now.toInt()).build()
                        list.add(item)
                    }
                    lHandler.send(GetGroupList, list)
                } catch (ex: Exception) {
                    onFailure(ex)
                }

            } else {
                onFailure(ResponseException(code, msg))
            }
        }

        override fun onFailure(e: Exception?) {
            // A null e matches neither branch in handleMessage, so no view method is called, but
            // the Cancelable is still cleared.
            lHandler.send(GetGroupList, e)
        }
    }
}
