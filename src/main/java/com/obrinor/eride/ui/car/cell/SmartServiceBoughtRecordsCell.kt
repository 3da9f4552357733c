/*
 * Shows one purchased smart-service record: the product name, a status label with its colour, the
 * validity period and the purchase time, all filled from the item in onBindData.
 */
package com.obrinor.eride.ui.car.cell

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.SmartServiceBoughtRecordsItem
import androidx.viewbinding.ViewBinding

class SmartServiceBoughtRecordsCell(val item: SmartServiceBoughtRecordsItem) : SimpleCell<ViewBinding>() {
    override val itemLayoutRes: Int
        get() = R.layout.cell_smart_service_bought_records

    override fun onBindData(iv: View) {
        iv.findViewById<TextView>(R.id.tvServiceName).text = item.productName
        iv.findViewById<TextView>(R.id.tvStatus).run {
            // Status codes 1, 2 and 4 each get their own label and colour. Every other value, such
            // as 3 or any unknown code, falls to lose_efficacy in grey_666, the same colour that 4
            // uses.
            when (item.status) {
                1 -> {
                    text = getString(R.string.effective)
                    setTextColor(Color.parseColor("#22D397"))
                }
                2 -> {
                    text = getString(R.string.not_effective)
                    setTextColor(getColor(R.color.colorAccent))
                }
                4 -> {
                    text = getString(R.string.canceled)
                    setTextColor(getColor(R.color.grey_666))
                }
                else -> {
                    text = getString(R.string.lose_efficacy)
                    setTextColor(getColor(R.color.grey_666))
                }
            }
        }
        // startTime and endTime fill the two placeholders of validity_s_until_s in that order and
        // are inserted as given, without reformatting.
        iv.findViewById<TextView>(R.id.tvValidity).text =
            getString(R.string.validity_s_until_s, item.startTime, item.endTime)
        iv.findViewById<TextView>(R.id.tvBoughtTime).run {
            text = getString(R.string.pay_time_s, item.boughtTime)
        }
    }
}
