/*
 * A row cell for one temporary-use member that shows the avatar, name, available duration and
 * status text, and opens that member's detail page on tap. The isFirst and isLast flags let a run
 * of these rows render as one card with padding at its top and bottom.
 */
package com.obrinor.eride.ui.member.cell

import android.content.Context
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.setMarginBottom
import com.kelin.mapkit.setMarginTop
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellTimeMemberListBinding
import com.obrinor.eride.domain.model.CarTimeMember
import com.obrinor.eride.util.getStatusStr
import com.obrinor.eride.util.loadAvatar
import com.obrinor.eride.util.Spacer

class TimeMemberCell(val item: CarTimeMember, private val isFirst: Boolean, private val isLast: Boolean) :
    SimpleCell<CellTimeMemberListBinding>() {
    override fun onBindData(vb: CellTimeMemberListBinding) {
        vb.placeInCard(isFirst, isLast)
        vb.ivAvatar.apply {
            loadAvatar(item.avatar, R.drawable.avatar_default_white)
        }
        vb.tvMemberName.text = item.name
        vb.tvAvailableDuration.text = item.availableDuration
        vb.tvMemberStatus.text = item.getStatusStr()
    }

    override fun onItemClick(vb: CellTimeMemberListBinding, context: Context, position: Int) {
        Navigator.jumpToMemberDetailPage(context, item)
    }

    override val itemClickable: Boolean = true

    /**
     * Clicks are taken only on llMemberRoot and not on the whole cell.
     */
    override fun getItemClickableViewId(): Int {
        return R.id.llMemberRoot
    }

    override val haveItemClickBg: Boolean = false
}

/**
 * Places one row of a member card; the time-member and family-member rows share it.
 */
internal fun CellTimeMemberListBinding.placeInCard(isFirst: Boolean, isLast: Boolean) {
    rlCellContainer.apply {
        // Only the last row gets the bottom-rounded white shape, which closes the card; every
        // other row is plain white, so the rows join seamlessly.
        if (isLast) {
            setBackgroundResource(R.drawable.shape_rectangle_white_20r_bottom)
        } else {
            setBackgroundResource(R.color.color_white)
        }
    }
    llMemberRoot.apply {
        // The first row gets 16 of top margin and the last gets 20 of bottom margin, and the
        // other edges get 5. A lone member is both first and last, so it gets 16 on top and 20
        // below.
        setMarginTop(if (isFirst) Spacer.dp16 else Spacer.dp5)
        setMarginBottom(if (isLast) Spacer.dp20 else Spacer.dp5)
    }
}
