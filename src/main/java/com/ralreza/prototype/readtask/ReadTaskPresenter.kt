/*
 * Loads reading items over the network and hands them to the attached view through a YHandler.
 * getItems starts the request. GetItemsCallback either decodes the list or produces an exception,
 * and sends the result under the GetItems message id. handleMessage then forwards it to the view.
 * attach registers the view and sets this presenter as the handler's callback, so it must run
 * before results can reach a view.
 */
package com.ralreza.prototype.readtask

import android.os.Message
import com.ralreza.library.base.YHandler
import com.ralreza.prototype.data.proto.ReadTaskProto
import com.ralreza.prototype.error.ResponseException
import com.ralreza.prototype.network.NetCallback
import com.ralreza.prototype.network.NetModel

class ReadTaskPresenter(val netModel: NetModel, val lHandler: YHandler) : ReadTaskContact.Presenter {

	companion object {

		private const val GetItems = 1

	}

	private var view: ReadTaskContact.View? = null

	override fun attach(view: ReadTaskContact.View) {
		this.view = view
		lHandler.setCallback(this)
	}

	override fun detach() {
		lHandler.clear()
	}

	override fun getItems() {
		netModel.request("reading/getItems", null, GetItemsCallback())
	}

	override fun handleMessage(msg: Message) {
		view?.let {
			if (msg.what == GetItems) {
				val any = msg.obj
				if (any is Exception) {
					it.onItems(null, any)
				} else if (any is List<*>) {
					@Suppress("UNCHECKED_CAST")
					it.onItems(any as List<ReadTaskProto.ReadingItem>?, null)
				}
			}
		}
	}

	inner class GetItemsCallback : NetCallback {
		override fun onSuccess(code: Int, msg: String?, data: ByteArray?, cacheKey: String?) {
			// Only code 1 is success; any other code, for example 0, is wrapped in a
			// ResponseException and goes through onFailure, so both paths deliver one GetItems
			// message.
			if (code == 1) {
				val readingItemList = ReadTaskProto.ReadingItem.ReadingItemList.parseFrom(data)
				lHandler.send(GetItems, readingItemList.itemsList)
			} else {
				onFailure(ResponseException(code, msg))
			}
		}

		override fun onFailure(e: Exception) {
			lHandler.send(GetItems, e)
		}
	}

}
