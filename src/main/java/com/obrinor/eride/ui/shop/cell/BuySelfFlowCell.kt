/*
 * Displays the cell_buy_self_flow layout as it is: binding sets nothing, so every instance looks
 * the same.
 */
package com.obrinor.eride.ui.shop.cell

import android.view.View
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import androidx.viewbinding.ViewBinding

class BuySelfFlowCell : SimpleCell<ViewBinding>() {

    override fun getItemLayoutRes() = R.layout.cell_buy_self_flow

    override fun onBindData(iv: View) {
    }

}
