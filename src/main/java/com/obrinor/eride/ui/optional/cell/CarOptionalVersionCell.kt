/*
 * Shows one selectable version of a car: its image, name, formatted price and bulleted selling
 * points. onCreate sets the price typeface once per created view, and onBindData refills the
 * content on every bind. The highlight comes from item.isSelected, and taps are taken only on the
 * version-info block.
 */
package com.obrinor.eride.ui.optional.cell

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.model.CarOptionalVersion
import com.obrinor.eride.util.netWork
import androidx.viewbinding.ViewBinding

class CarOptionalVersionCell(val item: CarOptionalVersion) : SimpleCell<ViewBinding>() {

    override val itemLayoutRes: Int = R.layout.cell_car_optional_version

    override fun onCreate(itemView: View) {
        super.onCreate(itemView)
        itemView.findViewById<TextView>(R.id.tvPrice).typeface = AppModule.FontFace.iconFont
    }

    override fun onBindData(iv: View) {
        iv.findViewById<AppCompatImageView>(R.id.ivCarImage)
            .netWork(item.imageUrl, R.drawable.img_car_default)
        // The cell only reads isSelected, so changing the highlight needs the item updated and the
        // cell rebound.
        iv.findViewById<LinearLayout>(R.id.llVersionInfo).isSelected = item.isSelected
        iv.findViewById<TextView>(R.id.tvProductName).text = item.versionName
        iv.findViewById<TextView>(R.id.tvPrice).text = getString(
            R.string.rmb_amount2,
            item.price.formatPriceToReal()
        )
        // The prefix and separator put a bullet before every line. ["A","B"] becomes "・A\n・B", and
        // an empty list yields a lone "・".
        iv.findViewById<TextView>(R.id.tvSellingPoints).text =
            item.sellingPoints.joinToString("\n・", "・")
    }

    override val itemClickable: Boolean = true

    override val haveItemClickBg: Boolean
        get() = false

    /**
     * Clicks come from the same block that carries the selected state, not from the whole row.
     */
    override val itemClickableViewId: Int
        get() = R.id.llVersionInfo
}
