/*
 * Holds the HongBao list contracts; its nested Presenter interface declares no members.
 */
package com.ralreza.prototype.hongbaolist

interface HongBaoListContact {

    interface Presenter
}
