/*
 * A collapsible group header that shows the group's name and an arrow. The arrow is turned -90
 * degrees while the group is open and 0 while it is closed, and a tap flips both the arrow and the
 * group's isOpened flag.
 */
package com.obrinor.eride.ui.manual.cell

import android.content.Context
import android.view.View
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.QAGroup
import kotlinx.android.synthetic.main.cell_helper_center_qa_group.view.*
import androidx.viewbinding.ViewBinding

class QAGroupCell(val item: QAGroup) : SimpleCell<ViewBinding>() {

    override val itemLayoutRes: Int
        get() = R.layout.cell_helper_center_qa_group

    override fun onBindData(iv: View) {
        iv.tvUserManualTitle.text = item.name
        iv.ivArrow.rotation = if (item.isOpened) -90F else 0F
    }

    override val itemClickable: Boolean
        get() = true

    override fun onItemClick(iv: View, context: Context, position: Int) {
        // Turn the arrow to the new state, then toggle the group.
        iv.ivArrow.rotation = if (item.isOpened) 0F else -90F
        // The flag lives on the QAGroup item itself, so later binds redraw the arrow from it.
        item.isOpened = !item.isOpened
    }
}
