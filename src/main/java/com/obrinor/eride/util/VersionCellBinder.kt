/*
 * Fills one row of the version list from a CarOptionalVersion: car image with a default drawable,
 * name, price, selling points and highlight state. The object is itself the binder function handed
 * to FriendlyAdapter in ChangeVersionDialogSetup, and it holds no state, so one instance serves
 * every adapter.
 */
package com.obrinor.eride.util

import android.view.View
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.databinding.CellCarOptionalVersionBinding
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.model.CarOptionalVersion
import com.obrinor.eride.ui.base.FriendlyAdapter

object VersionCellBinder :
    ((
        View,
        CarOptionalVersion, FriendlyAdapter<CarOptionalVersion>.FriendlyViewHolder<CarOptionalVersion>
    ) -> Unit) {
    override fun invoke(
        itemView: View, item: CarOptionalVersion,
        holder: FriendlyAdapter<CarOptionalVersion>.FriendlyViewHolder<CarOptionalVersion>
    ) {
        with(CellCarOptionalVersionBinding.bind(itemView)) {
            tvPrice.typeface = AppModule.FontFace.iconFont
            ivCarImage.netWork(item.imageUrl, R.drawable.img_car_default)
            // The highlight follows isSelectedTemp, the pending choice inside the dialog, not the
            // committed isSelected, so a tapped row shows as chosen before the user confirms.
            llVersionInfo.isSelected = item.isSelectedTemp
            tvProductName.text = item.versionName
            tvPrice.text = itemView.getString(
                R.string.rmb_amount2, formatPriceToReal(item.price)
            )
            // Each point gets a leading bullet, so ["A","B"] becomes "・A\n・B". An empty list still
            // yields a lone "・" because joinToString always adds the prefix.
            tvSellingPoints.text = item.sellingPoints.joinToString(prefix = "・", separator = "\n・")
        }
    }

}
