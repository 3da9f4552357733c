/*
 * Fills one recycler row from a CarOptionalVersion. The object is itself the bind function, taking
 * the row view, the item and its holder. It looks up each child by id and sets the car image, the
 * selected state, the name, the price and the selling-point list.
 */
package com.obrinor.eride.util

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.model.CarOptionalVersion
import com.obrinor.eride.ui.base.FriendlyAdapter

class CarVersionItemBinder(private val recyclerView: RecyclerView) :
    (View, CarOptionalVersion, FriendlyAdapter<*>.FriendlyViewHolder<CarOptionalVersion>) -> Unit {

    override fun invoke(
        iv: View,
        item: CarOptionalVersion,
        vh: FriendlyAdapter<*>.FriendlyViewHolder<CarOptionalVersion>
    ) {
        val tvPrice = iv.findViewById<TextView>(R.id.tvPrice).findViewById<TextView>(R.id.tvPrice)
        // The price view takes the app's icon font before its text is set below.
        tvPrice.typeface = AppModule.FontFace.iconFont
        iv.findViewById<ImageView>(R.id.ivCarImage).netWork(
            item.imageUrl,
            R.drawable.img_car_default
        )
        // The row's selected look follows the temporary flag that the version dialog's confirm
        // listener reads and its dismiss listener clears.
        iv.findViewById<View>(R.id.llVersionInfo).isSelected = item.isSelectedTemp
        iv.findViewById<TextView>(R.id.tvProductName).text = item.versionName
        // The price goes through formatPriceToReal and is then placed into the rmb_amount2 string
        // resource.
        iv.findViewById<TextView>(R.id.tvPrice).text =
            recyclerView.getString(R.string.rmb_amount2, item.price.formatPriceToReal())
        // The prefix is added even when the list is empty, so ["A","B"] gives "・A\n・B" and an
        // empty list gives "・".
        iv.findViewById<TextView>(R.id.tvSellingPoints).text =
            item.sellingPoints.joinToString(prefix = "・", separator = "\n・")
    }

}
