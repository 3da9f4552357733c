/*
 * Binds one coupon row in the selection dialog: it sets the amount font, hides the use-now action,
 * shows a radio button that mirrors the coupon's selected flag, and hands the rest of the row to
 * CouponCell.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.kelin.uikit.dp2px
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.model.CouponInfo
import com.obrinor.eride.ui.base.FriendlyAdapter
import com.obrinor.eride.ui.order.cell.CouponCell

internal class CouponItemBinder(
    private val dialog: Dialog,
    private val couponList: List<CouponInfo>,
    private val onSelected: (couponInfo: CouponInfo?) -> Unit
) : (View, CouponInfo, FriendlyAdapter<*>.FriendlyViewHolder<CouponInfo>) -> Unit {
    override fun invoke(iv: View, item: CouponInfo, vh: FriendlyAdapter<*>.FriendlyViewHolder<CouponInfo>) {
        val tvAmount = iv.findViewById<TextView>(R.id.tvAmount)
        tvAmount.typeface = AppModule.FontFace.impact
        val tvUseNow = iv.findViewById<View>(R.id.tvUseNow)
        tvUseNow.visibility = View.GONE
        val btnProtocol = iv.findViewById<RadioButton>(R.id.rbCheck)
        // This is set on each bind because recycled rows keep their old check state.
        btnProtocol.isChecked = item.isSelected
        btnProtocol.visibility = View.VISIBLE
        // The last row gets an extra 20 dp, so with 5 coupons only position 4 is padded.
        CouponCell.bindData(
            iv,
            item,
            if (vh.layoutPosition == couponList.lastIndex) 20.dp2px else 0
        )
    }
}
