/*
 * Pairs a presenter that loads the reading items with a view that receives the item list together
 * with an exception argument.
 */
package com.ralreza.prototype.readtask

import com.ralreza.prototype.BasePresenter
import com.ralreza.prototype.BaseView
import com.ralreza.prototype.data.proto.ReadTaskProto

interface ReadTaskContact {

	interface Presenter : BasePresenter<View> {
		fun getItems()
	}

	interface View : BaseView<Presenter> {
		fun onItems(items: List<ReadTaskProto.ReadingItem>?, exception: Exception?)
	}

}
