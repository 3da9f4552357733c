/*
 * A group header cell that shows a member count against its limit and a description, for either
 * the family group or the temporary-use group depending on familyMode.
 */
package com.obrinor.eride.ui.member.cell

import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellCarUsersGroupTitleBinding
import com.obrinor.eride.domain.model.CarMembersInfo

class CarMemberGroupTitleCell(val item: CarMembersInfo, private val familyMode: Boolean) :
    SimpleCell<CellCarUsersGroupTitleBinding>() {
    override fun onBindData(vb: CellCarUsersGroupTitleBinding) {
        // Both branches show the current size over the limit; for example, with 2 time members and
        // maxTimeUser 5, the non-family branch shows 临时用车(2/5).
        vb.tvGroupNameCount.text = if (familyMode)
            getString(R.string.family_account_d_d, item.familyMembers.size, item.maxFamilyMember)
        else
            "临时用车(${item.timeMembers.size}/${item.maxTimeUser})"
        vb.tvGroupDesc.text = if (familyMode) getString(R.string.family_account_desc) else "朋友临时借用车辆，授权共享钥匙后可以通过微信小程序解锁或查看定位"
    }
}
