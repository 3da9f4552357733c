/*
 * Shows one receiver address as a list row. It reuses the name cell's click setup and swaps in a
 * layout that adds an address line. A prompt string takes the address's place when the record has
 * no provinces.
 */
package com.obrinor.eride.ui.address.cell

import android.view.View
import android.widget.TextView
import com.kelin.uikit.setVisibleOrGone
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.ReceiverAddress

class ReceiverAddressListCell(item: ReceiverAddress, forSelector:Boolean) : ReceiverNameCell(item, forSelector){

    override val itemLayoutRes: Int = R.layout.cell_receiver_address_list

    /**
     * All of the name cell's bindings are repeated here instead of calling super, so changes to
     * the shared fields must be made in both cells.
     */
    override fun onBindData(iv: View) {
        iv.findViewById<TextView>(R.id.tvReceiverName).text = item.receiverName
        iv.findViewById<TextView>(R.id.tvReceiverMobile).text = item.mobile
        iv.findViewById<TextView>(R.id.tvDefaultFlag).setVisibleOrGone(item.isDefault)
        // An empty provinces list means the address is treated as incomplete, and the row shows
        // the wait_fix_address_detail string instead of fullAddress.
        iv.findViewById<TextView>(R.id.tvReceiverAddress).text = if (item.provinces.isEmpty()) {
            context.getString(R.string.wait_fix_address_detail)
        } else {
            item.fullAddress
        }
    }
}
