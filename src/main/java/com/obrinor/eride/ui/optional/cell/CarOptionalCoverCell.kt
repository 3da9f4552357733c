/*
 * Binds one car's cover card (image, name, selling points and two action buttons) and routes taps
 * on the detail link and the buttons to navigation or a contact dialog. The item's flags decide
 * the reserve button's visibility and label and whether the buy button shows. The buy button's
 * style depends on whether the reserve button shows, so the two read as a pair. Taps reach
 * onItemChildClick only for the ids listed in clickableIds.
 */
package com.obrinor.eride.ui.optional.cell

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.setVisibleOrGone
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.OptionalCarBaseInfo
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.util.netWork
import androidx.viewbinding.ViewBinding

class CarOptionalCoverCell(
    val item: OptionalCarBaseInfo
) : SimpleCell<ViewBinding>() {

    override fun onBindData(iv: View) {
        iv.findViewById<AppCompatImageView>(R.id.ivCarImage).netWork(item.imageUrl, 0)
        iv.findViewById<TextView>(R.id.tvProductName).text = item.showName
        iv.findViewById<TextView>(R.id.tvSellingPoints).text = item.sellingPointsText
        val reserveButton = iv.findViewById<Button>(R.id.btnMakeReserve)
        // The label follows canTestDrive only when canTestDriveOrAdvice is true. For example,
        // canTestDriveOrAdvice true with canTestDrive false shows the advice label, and a tap then
        // opens the contact dialog instead of the test-drive page.
        reserveButton.visibility = if (item.canTestDriveOrAdvice) {
            reserveButton.setText(
                if (item.canTestDrive) {
                    R.string.apply_test_drive
                } else {
                    R.string.i_want_advice
                }
            )
            View.VISIBLE
        } else {
            View.GONE
        }
        val buyButton = iv.findViewById<Button>(R.id.btnBuyNow)
        buyButton.setVisibleOrGone(item.canBuy)
        // The style depends on canTestDriveOrAdvice, not canBuy, so it is applied even when the
        // buy button is hidden. The button is filled white when it sits beside a visible reserve
        // button and outlined when it stands alone.
        if (item.canTestDriveOrAdvice) {
            buyButton.setBackgroundResource(R.drawable.selector_white_oval)
            buyButton.setTextColor(getColor(R.color.theme_color))
        } else {
            buyButton.setBackgroundResource(R.drawable.selector_stroke_white_oval)
            buyButton.setTextColor(getColor(R.color.color_white))
        }
    }

    override val itemLayoutRes: Int
        get() = R.layout.cell_car_optional_selector

    override val clickableIds: IntArray
        get() = intArrayOf(R.id.tvCheckDetail, R.id.btnMakeReserve, R.id.btnBuyNow)

    override fun onItemChildClick(iv: View, context: Context, position: Int, v: View) {
        if (v.id == R.id.tvCheckDetail) {
            // Taps on the detail link are ignored while its alpha is 0.1 or less, so a nearly
            // transparent link does nothing.
            if (v.alpha > 0.1F) {
                Navigator.jumpToCarDetailPage(context, item.productId)
            }
        } else if (v.id == R.id.btnBuyNow) {
            Navigator.jumpToCarOptionalPage(context, item.productId)
        } else if (v.id == R.id.btnMakeReserve) {
            // This runs when canTestDrive is false, which for a visible button means advice mode.
            // The dialog gets the url of the first qrCodeList entry with code 2, or null if there
            // is none. The cast needs an Activity context.
            if (!item.canTestDrive) {
                StyleHelper.showContactCustomServiceDialog(
                    context as Activity, item.qrCodeList.find { it.code == 2 }?.url, false
                )
            } else {
                Navigator.jumpToTestDriveApplyPage(context, Tabs.PAI, item.productId)
            }
        }
    }

}
