/*
 * On a failed SKU change, clears the entry's isEditing flag and then asks the fragment to refresh.
 */
package com.obrinor.eride.ui.shop

import com.kelin.apiexception.ApiException

class ChangeSkuFailureHandler(private val creator: ChangeSkuProxyCreator): (ShoppingCartFragment.ChangingSKU, ApiException) -> Unit {
    override fun invoke(changingSKU: ShoppingCartFragment.ChangingSKU, exception: ApiException) {
        changingSKU.isEditing = false
        creator.fragment.refreshData()
    }
}
