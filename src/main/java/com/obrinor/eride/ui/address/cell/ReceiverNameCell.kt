/*
 * Binds a receiver's name, mobile and default badge into a list row for a kelin SimpleCell list.
 * The forSelector flag decides whether the whole row takes clicks. The edit icon is always offered
 * to the list as a clickable child.
 */
package com.obrinor.eride.ui.address.cell

import android.view.View
import android.widget.TextView
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.setVisibleOrGone
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.ReceiverAddress
import androidx.viewbinding.ViewBinding

open class ReceiverNameCell(val item: ReceiverAddress, forSelector:Boolean) :  SimpleCell<ViewBinding>(){

    override val itemLayoutRes: Int = R.layout.cell_receiver_name

    /**
     * Whole-row clicks are on only when the cell is built for selecting an address; in plain
     * listing only the editor icon reacts.
     */
    override val itemClickable: Boolean = forSelector

    /**
     * A fresh array is built on each read, and it reports ivEditor so the list can tell edit taps
     * apart from row taps.
     */
    override val clickableIds: IntArray
        get() = intArrayOf(R.id.ivEditor)

    override fun onBindData(iv: View) {
        iv.findViewById<TextView>(R.id.tvReceiverName).text = item.receiverName
        iv.findViewById<TextView>(R.id.tvReceiverMobile).text = item.mobile
        // The badge uses gone rather than invisible when the address is not the default, so it
        // takes no space in the row.
        iv.findViewById<TextView>(R.id.tvDefaultFlag).setVisibleOrGone(item.isDefault)
    }
}
