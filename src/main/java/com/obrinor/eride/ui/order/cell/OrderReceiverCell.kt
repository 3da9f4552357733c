/*
 * Shows the receiver of an order, or a tip to add one when no address is set. The whole container
 * is the click target. For delivery orders the full address is shown and the mobile goes in
 * tvReceiverMobile2. For other orders the address is hidden and tvReceiverMobile is used.
 */
package com.obrinor.eride.ui.order.cell

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.ReceiverAddress
import com.obrinor.eride.util.formatToMobile
import androidx.viewbinding.ViewBinding

/**
 * item is a var and nullable, so setAddress can replace it and a null item is allowed; null stands
 * for no receiver chosen yet.
 */
class OrderReceiverCell(private val isForDelivery: Boolean, private var item: ReceiverAddress?) : SimpleCell<ViewBinding>() {

    override fun getItemLayoutRes(): Int {
        return R.layout.cell_order_receiver
    }

    override fun getItemClickable(): Boolean {
        return true
    }

    override fun getItemClickableViewId(): Int {
        return R.id.clContainer
    }

    /**
     * Rebinds at once against the existing item view; a cell not bound yet shows the address when it is.
     */
    fun setAddress(address: ReceiverAddress) {
        item = address
        itemViewOrNull?.let { onBindData(it) }
    }

    /**
     * The tip and the address group are toggled as opposites from the null check. When item is
     * null, the texts inside the hidden group are left as they were.
     */
    override fun onBindData(iv: View) {
        iv.findViewById<TextView>(R.id.tvAddReceiverTip).also {
            it.isVisible = item == null
        }
        iv.findViewById<Group>(R.id.gAddressGroup).also {
            it.isVisible = item != null
        }
        item?.also {
            iv.findViewById<TextView>(R.id.tvReceiverName).text = it.receiverName
            iv.findViewById<TextView>(R.id.tvReceiverAddress).also {tv ->
                tv.isVisible = isForDelivery
                if (tv.isVisible) {
                    tv.text = it.fullAddress
                }
            }
            // Each branch hides one mobile view and shows the other, so a rebind after the mode or
            // address changes never leaves both visible.
            if (isForDelivery) {
                iv.findViewById<TextView>(R.id.tvReceiverMobile).isVisible = false
                iv.findViewById<TextView>(R.id.tvReceiverMobile2).also {tv ->
                    tv.isVisible = true
                    tv.text = it.mobile.formatToMobile
                }
            } else {
                iv.findViewById<TextView>(R.id.tvReceiverMobile2).isVisible = false
                iv.findViewById<TextView>(R.id.tvReceiverMobile).also {tv ->
                    tv.isVisible = true
                    tv.text = it.mobile.formatToMobile
                }
            }
            iv.findViewById<TextView>(R.id.tvDefaultFlag).isVisible = it.isDefault
        }
    }
}
