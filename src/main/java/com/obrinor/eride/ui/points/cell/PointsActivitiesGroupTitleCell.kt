/*
 * Shows a group heading in a list by writing the given name into the title text view of its own
 * row layout.
 */
package com.obrinor.eride.ui.points.cell

import android.view.View
import android.widget.TextView
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import androidx.viewbinding.ViewBinding

class PointsActivitiesGroupTitleCell(val name: String) : SimpleCell<ViewBinding>() {
    override fun getItemLayoutRes(): Int = R.layout.cell_points_activities_group_title

    override fun onBindData(itemView: View) {
        itemView.findViewById<TextView>(R.id.tvActivityGroupName).text = name
    }
}
