/*
 * Renders one battery cabinet in a list, with extra top padding on the first item and extra bottom
 * padding on the last. It shows up to three tags, the name, hours, address and distance. Tapping
 * the cell opens the cabinet detail page. Tapping the distance view opens map navigation, because
 * that view is registered as a clickable child.
 */
package com.obrinor.eride.ui.battery.cell

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.kelin.uikit.listcell.MutableCell
import com.kelin.uikit.getDp2px
import com.obrinor.eride.Navigator
import com.obrinor.eride.jumpToCabinetDetailPage
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellBatteryCabinetInfoBinding
import com.obrinor.eride.domain.model.BatteryCabinetMarked
import com.obrinor.eride.domain.model.CabinetType

class BatteryCabinetInfoListCell(
    val item: BatteryCabinetMarked,
    private val mode: CabinetType,
    isFirst: Boolean,
    isLast: Boolean
) :
    MutableCell<CellBatteryCabinetInfoBinding>(isLast, isFirst) {
    override val haveItemClickBg: Boolean = false
    private val specialPadding by lazy { getDp2px(20) }
    override val itemClickable: Boolean = true

    override fun CellBatteryCabinetInfoBinding.onBindData() {
        // Top padding is 20dp for the first item and 10dp for the others. Bottom padding is 20dp
        // for the last item and 0 otherwise, so the gaps between items are 10dp.
        root.setPadding(
            root.paddingLeft,
            if(isFirst) specialPadding
            else getDp2px(10),
            root.paddingRight,
            if(isLast) specialPadding
            else 0
        )
        val tags = item.tags
        // The views are listed in reverse. Tag 0 goes to tvCabinetTag3, so with two tags
        // tvCabinetTag3 and tvCabinetTag2 show and tvCabinetTag1 is hidden. Any tags beyond three
        // are not shown.
        listOf(
            batteryCabinetContainer.tvCabinetTag3,
            batteryCabinetContainer.tvCabinetTag2,
            batteryCabinetContainer.tvCabinetTag1
        ).forEachIndexed { index, tvCabinetTag ->
            if (index < tags.size) {
                tvCabinetTag.apply {
                    val temp = tags[index]
                    text = temp.tag
                    // A disabled tag stays visible but is drawn in its disabled state.
                    isEnabled = !temp.disable
                    isVisible = true
                }
            } else {
                tvCabinetTag.apply {
                    isVisible = false
                }
            }
        }
        batteryCabinetContainer.tvBatteryCabinetName.text = item.name
        batteryCabinetContainer.tvBusinessHours.text = "营业时间：${item.businessHours}"
        batteryCabinetContainer.tvCabinetAddress.text = item.address
        batteryCabinetContainer.tvDistance.text = item.distance
    }

    /**
     * Registering tvDistance lets taps on it reach onItemChildClick.
     */
    override fun getClickableIds(): IntArray {
        return intArrayOf(
            R.id.tvDistance
        )
    }

    override fun onItemClick(viewBinding: CellBatteryCabinetInfoBinding, context: Context, position: Int) {
        Navigator.jumpToCabinetDetailPage(context, item)
    }

    override fun onItemChildClick(
        viewBinding: CellBatteryCabinetInfoBinding,
        context: Context,
        position: Int,
        view: View
    ) {
        when(view.id) {
            // The context is cast to Activity, so this cell must be hosted in an Activity context.
            R.id.tvDistance -> Navigator.jumpToMapNavigationPage(context as Activity, item)
        }
    }
}
