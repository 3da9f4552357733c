/*
 * Reuses the store list cell with its own cell_pickup_store layout. It binds the store's name,
 * opening hours and address behind fixed Chinese labels, and shows the distance text as it is.
 */
package com.obrinor.eride.ui.order.cell

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.StoreListItem
import com.obrinor.eride.ui.store.cell.StoreListCell

/**
 * 显示提货门店信息
 */
class PickupStoreCell(item: StoreListItem) : StoreListCell<ViewBinding>(item, "") {

    override fun onBindData(iv: View) {
        // The label is joined into plain text, so a storeName of X shows as 提货门店：X.
        iv.findViewById<RichTextView>(R.id.tvStoreName).text = "提货门店：${item.storeName}"
        iv.findViewById<TextView>(R.id.tvBusinessHours).text = "营业时间：${item.businessHours}"
        iv.findViewById<TextView>(R.id.tvStoreAddress).text = "营业地址：${item.location.address}"
        iv.findViewById<TextView>(R.id.tvDistance).text = item.distanceStr
    }

    override fun getItemLayoutRes(): Int {
        return R.layout.cell_pickup_store
    }
}
