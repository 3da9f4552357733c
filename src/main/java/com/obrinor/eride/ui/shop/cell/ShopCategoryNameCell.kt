/*
 * Shows a shop category heading by writing the constructor's name into the tvTitle text view of
 * cell_shop_category_name.
 */
package com.obrinor.eride.ui.shop.cell

import android.view.View
import android.widget.TextView
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import androidx.viewbinding.ViewBinding

class ShopCategoryNameCell(val name: String) : SimpleCell<ViewBinding>() {

    override fun onBindData(iv: View) {
        iv.findViewById<TextView>(R.id.tvTitle).text = name
    }

    override val itemLayoutRes: Int
        get() = R.layout.cell_shop_category_name

}
