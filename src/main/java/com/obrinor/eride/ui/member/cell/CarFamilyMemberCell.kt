/*
 * A row cell for one family member of the car members page: the avatar and the member's account,
 * opening that member's detail page on tap. Like TimeMemberCell, whose row layout it shares, the
 * isFirst and isLast flags let a run of these rows render as one card.
 */
package com.obrinor.eride.ui.member.cell

import android.content.Context
import androidx.core.view.isVisible
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.setMarginBottom
import com.kelin.mapkit.setMarginTop
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellTimeMemberListBinding
import com.obrinor.eride.domain.model.CarFamilyMember
import com.obrinor.eride.util.formatToAccount
import com.obrinor.eride.util.loadAvatar
import com.obrinor.eride.util.Spacer

class CarFamilyMemberCell(val item: CarFamilyMember, private val isFirst: Boolean, private val isLast: Boolean) :
    SimpleCell<CellTimeMemberListBinding>() {
    override fun onBindData(vb: CellTimeMemberListBinding) {
        vb.rlCellContainer.apply {
            if (isLast) {
                setBackgroundResource(R.drawable.shape_rectangle_white_20r_bottom)
            } else {
                setBackgroundResource(R.color.color_white)
            }
        }
        vb.llMemberRoot.apply {
            setMarginTop(if (isFirst) Spacer.dp16 else Spacer.dp5)
            setMarginBottom(if (isLast) Spacer.dp20 else Spacer.dp5)
        }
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
