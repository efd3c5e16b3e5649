/*
 * Implements HongBaoListContact.Presenter, holding a NetModel and a YHandler named lHandler.
 */
package com.ralreza.prototype.hongbaolist

import com.ralreza.library.base.YHandler
import com.ralreza.prototype.network.NetModel

class HongBaoListPresenter(
    private val netModel: NetModel,
    private val lHandler: YHandler
) : HongBaoListContact.Presenter
