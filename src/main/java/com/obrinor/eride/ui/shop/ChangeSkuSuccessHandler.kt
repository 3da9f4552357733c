/*
 * On success, clears the entry's isEditing flag before refreshing, whatever the Boolean result
 * says.
 */
package com.obrinor.eride.ui.shop

class ChangeSkuSuccessHandler(private val creator: ChangeSkuProxyCreator): (ShoppingCartFragment.ChangingSKU, Boolean) -> Unit {
    override fun invoke(changingSKU: ShoppingCartFragment.ChangingSKU, result: Boolean) {
        changingSKU.isEditing = false
        creator.fragment.refreshData()
    }
}
