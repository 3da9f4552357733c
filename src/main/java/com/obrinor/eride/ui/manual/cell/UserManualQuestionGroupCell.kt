/*
 * Shows a group header row whose arrow reflects the group's isOpened flag. Tapping the row flips
 * that flag on the UserManualGroup model itself, which is the only place the open or closed state
 * is kept.
 */
package com.obrinor.eride.ui.manual.cell

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.UserManualGroup
import com.kelin.uikit.listcell.SimpleCell
import androidx.viewbinding.ViewBinding

class UserManualQuestionGroupCell(val item: UserManualGroup) : SimpleCell<ViewBinding>() {

    @LayoutRes
    override fun getItemLayoutRes(): Int {
        return R.layout.cell_user_manual_group
    }

    override fun getItemClickable(): Boolean {
        return true
    }

    override fun onBindData(iv: View) {
        iv.findViewById<TextView>(R.id.tvUserManualTitle).text = item.name
        // The arrow is at -90° when open and 0° when closed. Rebinding a recycled row redraws it
        // from the model flag.
        iv.findViewById<AppCompatImageView>(R.id.ivArrow).rotation = if (item.isOpened) -90f else 0f
    }

    override fun onItemClick(iv: View, context: Context, position: Int) {
        // Sets the angle for the state the group is about to enter, before the flag is flipped on
        // the next line.
        iv.findViewById<AppCompatImageView>(R.id.ivArrow).rotation = if (item.isOpened) 0f else -90f
        item.isOpened = !item.isOpened
    }
}
