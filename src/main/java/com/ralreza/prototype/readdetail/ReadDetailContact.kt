/*
 * Defines the contract for the reading-detail screen. The presenter loads or submits a task by id,
 * and the view receives each result together with an exception argument.
 */
package com.ralreza.prototype.readdetail

import com.ralreza.prototype.BasePresenter
import com.ralreza.prototype.BaseView
import com.ralreza.prototype.data.proto.ReadTaskProto

interface ReadDetailContact {

	interface Presenter : BasePresenter<View> {
		fun getTask(id:Int)
        fun submit(id: Int)
    }

	interface View : BaseView<Presenter> {
		fun onItem(item: ReadTaskProto.ReadingTask?, exception: Exception?)
        fun onTaskResponse(response: ReadTaskProto.SubmitTaskResponse?, exception: Exception?)
    }

}
