/*
 * Renders one points ledger entry as a list row showing its description, its creation date and a
 * signed amount.
 */
package com.obrinor.eride.ui.points.cell

import android.view.View
import android.widget.TextView
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.PointsFlowItem
import androidx.viewbinding.ViewBinding

class PointsFlowCell(val item: PointsFlowItem) : SimpleCell<ViewBinding>() {
    override fun getItemLayoutRes(): Int = R.layout.cell_mall_points_list

    override fun onBindData(itemView: View) {
        itemView.findViewById<TextView>(R.id.tvDesc).text = item.desc
        itemView.findViewById<TextView>(R.id.tvDate).text = item.createDate
        // The sign comes from isIncome, not from number: income of 20 shows +20, otherwise -20.
        itemView.findViewById<TextView>(R.id.tvNumber).text =
            "${if (item.isIncome) "+" else "-"}${item.number}"
    }

}
