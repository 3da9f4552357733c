/*
 * Handles a store pick by ignoring null items and never using the index; otherwise the fragment
 * keeps the choice and its view delegate, if present, is told.
 */
package com.obrinor.eride.ui.bindcar

import com.obrinor.eride.domain.model.StoreListItem

class BindCarStep3DelegateCallbackOnSelectStore1(
    private val callback: BindCarStep3Fragment.BindCarStep3DelegateCallback
) : Function2<Int, StoreListItem?, Unit> {


    override fun invoke(index: Int, data: StoreListItem?) {
        data?.let {
            callback.fragment.selectedStore = data
            callback.fragment.viewDelegate?.onStoreSelected(data)
        }
    }


}
