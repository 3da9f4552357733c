/*
 * A row cell for one family member of the car members page: the avatar and the member's account,
 * opening that member's detail page on tap. Like TimeMemberCell, whose row layout it shares, the
 * isFirst and isLast flags let a run of these rows render as one card.
 */
package com.obrinor.eride.ui.member.cell

import android.content.Context
import androidx.core.view.isVisible
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellTimeMemberListBinding
import com.obrinor.eride.domain.model.CarFamilyMember
import com.obrinor.eride.util.formatToAccount
import com.obrinor.eride.util.loadAvatar

class CarFamilyMemberCell(val item: CarFamilyMember, private val isFirst: Boolean, private val isLast: Boolean) :
    SimpleCell<CellTimeMemberListBinding>() {
    override fun onBindData(vb: CellTimeMemberListBinding) {
        vb.placeInCard(isFirst, isLast)
        vb.ivAvatar.loadAvatar(item.avatar, R.drawable.avatar_default_white)
        vb.tvMemberName.text = item.mobile.formatToAccount()
        // A family member has no use period or status.
        vb.tvAvailableDuration.isVisible = false
        vb.tvMemberStatus.isVisible = false
    }

    override fun onItemClick(vb: CellTimeMemberListBinding, context: Context, position: Int) {
        Navigator.jumpToMemberDetailPage(context, item)
    }

    override val itemClickable: Boolean = true

    override fun getItemClickableViewId(): Int {
        return R.id.llMemberRoot
    }

    override val haveItemClickBg: Boolean = false
}
