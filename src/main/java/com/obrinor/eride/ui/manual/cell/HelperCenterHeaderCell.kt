/*
 * A static header row for the helper center that has no data to bind and only declares the ids of
 * its four text views that are registered as clickable.
 */
package com.obrinor.eride.ui.manual.cell

import android.view.View
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import androidx.viewbinding.ViewBinding

class HelperCenterHeaderCell : SimpleCell<ViewBinding>() {

    override val itemLayoutRes: Int
        get() = R.layout.cell_helper_center_header

    override fun onBindData(iv: View) {
    }

    override fun getClickableIds(): IntArray {
        return intArrayOf(
            R.id.tvBatteryTransfer,
            R.id.tvContactService,
            R.id.tvFeedback,
            R.id.tvFeedbackProgress
        )
    }
}
