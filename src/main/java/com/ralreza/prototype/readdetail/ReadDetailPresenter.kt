/*
 * Presenter for the reading-detail screen. getTask and submit each POST a TaskRequest holding the
 * id. TaskCallback turns the reply into either a parsed proto or an exception, and the handler
 * carries that to the main thread. There, handleMessage tells the two calls apart by the message's
 * what code and passes the value to the attached view.
 */
package com.ralreza.prototype.readdetail

import android.os.Message
import com.ralreza.library.base.YHandler
import com.ralreza.prototype.data.proto.ReadTaskProto
import com.ralreza.prototype.error.ResponseException
import com.ralreza.prototype.network.NetCallback
import com.ralreza.prototype.network.NetModel

class ReadDetailPresenter(val netModel: NetModel, val lHandler: YHandler) : ReadDetailContact.Presenter {

	companion object {

		/**
		 * Message what codes: both calls share one handler, and these codes tell their answers
		 * apart.
		 */
		private const val GetTask = 1
		private const val Submit = 2

	}

	private var view: ReadDetailContact.View? = null

	override fun attach(view: ReadDetailContact.View) {
		this.view = view
		// Works only because this presenter is a YHandler.Callback; from here on, handled messages
		// reach handleMessage below.
		lHandler.setCallback(this)
	}

	override fun detach() {
		lHandler.clear()
	}

	override fun getTask(id: Int) {
		netModel.request("reading/getTask", taskRequest(id), TaskCallback(GetTask) { ReadTaskProto.ReadingTask.parseFrom(it) })
	}

	override fun submit(id: Int) {
		netModel.request("reading/submitTask", taskRequest(id), TaskCallback(Submit) { ReadTaskProto.SubmitTaskResponse.parseFrom(it) })
	}

	/**
	 * Both calls send the same body, a TaskRequest whose only field set here is the id.
	 */
	private fun taskRequest(id: Int) = ReadTaskProto.TaskRequest.newBuilder().setId(id).build().toByteArray()

	/**
	 * Messages arriving while no view is set are dropped; obj is the parsed answer or the
	 * exception.
	 */
	override fun handleMessage(msg: Message) {
		view?.let {
			val any = msg.obj
			when (msg.what) {
				// An exception arrives as onItem(null, e), and a parsed task arrives as
				// onItem(task, null), because each as? cast yields null on a type mismatch.
				GetTask -> it.onItem(any as? ReadTaskProto.ReadingTask, any as? Exception)
				Submit -> it.onTaskResponse(any as? ReadTaskProto.SubmitTaskResponse, any as? Exception)
			}
		}
	}

	/**
	 * Only code 1 counts as success; any other code becomes a ResponseException.
	 */
	inner class TaskCallback(private val what: Int, private val parse: (ByteArray?) -> Any) : NetCallback {
		override fun onSuccess(code: Int, msg: String?, data: ByteArray?, cacheKey: String?) {
			if (code == 1) {
				// A parse failure thrown here reaches NetModelImpl's catch block, which sends it
				// back through onFailure.
				lHandler.send(what, parse(data))
			} else {
				// For example, code 0 with msg "busy" becomes ResponseException(0, "busy"), and
				// the view then gets a null value together with that exception.
				onFailure(ResponseException(code, msg))
			}
		}

		override fun onFailure(e: Exception) {
			lHandler.send(what, e)
		}
	}

}
