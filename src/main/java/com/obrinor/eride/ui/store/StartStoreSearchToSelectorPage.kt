/*
 * Sets a picked store as the hosting activity's result data; a null store sets nothing.
 */
package com.obrinor.eride.ui.store

import com.kelin.okpermission.OkActivityResult
import com.obrinor.eride.domain.model.StoreListItem

internal class StartStoreSearchToSelectorPage(
    private val callback: StoreListFragment.StoreSelectorDelegateCallback,
) : (Int, StoreListItem?) -> Unit {
    override fun invoke(requestCode: Int, storeItem: StoreListItem?) {
        storeItem?.run {
            // requireActivity throws if the fragment is no longer attached.
            OkActivityResult.setResultData(callback.fragment.requireActivity(), this)
        }
    }
}
