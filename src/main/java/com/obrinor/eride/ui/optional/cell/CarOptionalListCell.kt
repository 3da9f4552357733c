/*
 * Binds one car product row: it loads the item's image from the network, fills in the product name
 * and description, and opens the car detail page for the item's product id when tapped.
 */
package com.obrinor.eride.ui.optional.cell

import android.content.Context
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellCarOptionalListBinding
import com.obrinor.eride.domain.model.CarOptionalListItem
import com.obrinor.eride.jumpToCarDetailPage
import com.obrinor.eride.util.netWork

class CarOptionalListCell(val item: CarOptionalListItem) : SimpleCell<CellCarOptionalListBinding>() {

    override fun onBindData(vb: CellCarOptionalListBinding) {
        // img_car_default is passed along with the image URL as the default car picture for this
        // cell.
        vb.ivCarImage.netWork(item.imageUrl, R.drawable.img_car_default)
        vb.tvProductName.text = item.productName
        vb.tvProductDesc.text = item.productDesc
    }

    override fun onItemClick(vb: CellCarOptionalListBinding, context: Context, position: Int) {
        Navigator.jumpToCarDetailPage(context, item.productId)
    }

    override val itemClickable: Boolean = true

    /**
     * The row background comes from the f8 selector drawable and goes with itemClickable being
     * true.
     */
    override val itemBackgroundResource: Int
        get() = R.drawable.selector_recycler_item_bg_f8
}
