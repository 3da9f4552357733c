/*
 * Binds one store row: the picture with a default image and a 5dp corner radius, the name,
 * business hours, address and distance; taps are handled in StoreListCell.
 */
package com.obrinor.eride.ui.store.cell

import com.kelin.uikit.dp2pxF
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellStoreListBinding
import com.obrinor.eride.domain.model.StoreListItem
import com.obrinor.eride.domain.toRichText
import com.obrinor.eride.util.netWork

class NormalStoreListCell(item: StoreListItem, searchKey: String) : StoreListCell<CellStoreListBinding>(item, searchKey) {
    override fun onBindData(vb: CellStoreListBinding) {
        with(vb) {
            ivStorePicture.netWork(item.storePicture, R.drawable.img_store_picture_default, corners = 5.dp2pxF.toInt())
            // With a non-empty key, each case-sensitive match in the name is replaced by
            // toRichText's result for the key in color #0095B6. An empty key shows the plain name.
            tvStoreName.text = if (searchKey.isEmpty()) item.storeName else item.storeName.replace(searchKey, searchKey.toRichText("#0095B6"), ignoreCase = false)
            tvStoreWorkTime.text = item.businessHours
            tvStoreAddress.text = item.location.address
            tvDistance.text = item.distanceStr
        }
    }
}
