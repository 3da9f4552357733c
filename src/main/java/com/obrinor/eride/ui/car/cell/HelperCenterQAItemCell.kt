/*
 * List cell for one help-center question: it binds the item's sort number and title into a single
 * row and opens that item's detail page when the row is tapped.
 */
package com.obrinor.eride.ui.car.cell

import android.content.Context
import android.view.View
import android.widget.TextView

import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.HelperCenterQAItem
import com.kelin.uikit.listcell.SimpleCell
import androidx.viewbinding.ViewBinding

class HelperCenterQAItemCell(
    val item: HelperCenterQAItem
) : SimpleCell<ViewBinding>() {

    override val itemLayoutRes = R.layout.cell_helper_center
    override val itemClickable = true

    override fun getItemLayoutRes(): Int {
        return itemLayoutRes
    }

    override fun onBindData(iv: View) {
        val tvName = iv.findViewById<TextView>(R.id.tvHelperCenterTitle)
        // Joins sort and title with a dot, so a sort of 3 and a title of Charging show as
        // 3.Charging.
        tvName.text = "${item.sort}.${item.title}"
    }

    override fun getItemClickable(): Boolean {
        return itemClickable
    }

    override fun onItemClick(iv: View, context: Context, position: Int) {
        Navigator.jumpToHelperCenterDetailPage(context, item)
    }
}
