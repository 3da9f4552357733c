/*
 * List cell that shows a date string as a group header in grey text.
 */
package com.obrinor.eride.ui.car.cell

import android.view.View
import android.widget.TextView
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import androidx.viewbinding.ViewBinding

class MessageGroupCell(private val date: String) : SimpleCell<ViewBinding>() {

    override fun onCreate(itemView: View) {
        (itemView as? TextView)?.setTextColor(getColor(R.color.grey_666))
    }

    override fun getItemLayoutRes(): Int {
        return R.layout.cell_common_grey_group
    }

    /**
     * This cast is unchecked, unlike the safe cast in onCreate, so the layout's root must be a
     * TextView or binding throws ClassCastException.
     */
    override fun onBindData(iv: View) {
        (iv as TextView).text = date
    }
}
