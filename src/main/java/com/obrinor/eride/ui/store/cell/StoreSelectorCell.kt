/*
 * Selector variant of the store row. It uses the selector layout, makes the whole row clickable,
 * and binds a radio button from item.isSelected in place of the store picture.
 */
package com.obrinor.eride.ui.store.cell

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewbinding.ViewBinding

import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.StoreListItem
import com.obrinor.eride.domain.toRichText

class StoreSelectorCell(
    item: StoreListItem,
    searchKey: String
) : StoreListCell<ViewBinding>(item, searchKey) {

    override val itemLayoutRes = R.layout.cell_store_selector
    override val itemClickable = true

    override fun onBindData(iv: View) {
        iv.findViewById<RadioButton>(R.id.rbCheck).isChecked = item.isSelected
        // Uses the same exact-case search-key highlight as StoreListCell.
        iv.findViewById<RichTextView>(R.id.tvStoreName)
            .text = if (searchKey.isEmpty()) {
            item.storeName
        } else {
            item.storeName.replace(searchKey, searchKey.toRichText("#0095B6"), false)
        }
        // Hours and address get fixed Chinese labels here, unlike the plain list row.
        iv.findViewById<TextView>(R.id.tvBusinessHours).text = "营业时间：${item.businessHours}"
        iv.findViewById<TextView>(R.id.tvStoreAddress).text = "营业地址：${item.location.address}"
        iv.findViewById<TextView>(R.id.tvDistance).text = item.distanceStr
    }
}
