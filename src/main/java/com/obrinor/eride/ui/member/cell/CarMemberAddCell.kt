/*
 * A list cell with nothing to bind that serves as an "add member" entry: a tap opens one of two
 * add pages, picked by the mode fixed when the cell is built.
 */
package com.obrinor.eride.ui.member.cell

import android.content.Context
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.Navigator
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.databinding.CellCarUsersAddBinding
import com.obrinor.eride.jumpToAddTimeMemberPage

class CarMemberAddCell(private val familyMode: Boolean) :
    SimpleCell<CellCarUsersAddBinding>() {
    override val itemClickable = true

    override val haveItemClickBg = false

    override fun onBindData(vb: CellCarUsersAddBinding) {

    }

    override fun onItemClick(vb: CellCarUsersAddBinding, context: Context, position: Int) {
        // When familyMode is true, the tap opens the family-member add page; otherwise it opens
        // the temporary-use member add page.
        if (familyMode) {
            Navigator.jumpToAddFamilyMemberPage(context, CarManager.instance.getCurrentImeiOrEmpty())
        } else {
            Navigator.jumpToAddTimeMemberPage(context)
        }
    }
}
