/*
 * List row for a Bluetooth device that can be added as a key, showing its type icon, its name and
 * a match button. The button's loading state is read from item.isAdding on every bind, so a
 * recycled row shows the right state.
 */
package com.obrinor.eride.ui.car.cell

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import com.obrinor.eride.model.BLEDeviceWrapper
import com.obrinor.eride.widget.StatusButton
import androidx.viewbinding.ViewBinding

/**
 * @describe 可添加的蓝牙设备列表项的Cell
 */
class AvailableBLEKeysCell(val item: BLEDeviceWrapper) : SimpleCell<ViewBinding>() {

    override fun getItemLayoutRes(): Int {
        return R.layout.cell_add_b_l_e_keys
    }

    override fun onBindData(iv: View) {
        iv.findViewById<AppCompatImageView>(R.id.ivDeviceType).setImageResource(item.device.type.icon)
        iv.findViewById<TextView>(R.id.tvDeviceName).text = item.device.name
        val matchesButton = iv.findViewById<StatusButton>(R.id.btnMatches)
        if (item.isAdding) {
            matchesButton.setLoading()
        } else {
            matchesButton.setNotLoading()
        }
    }

    /**
     * Clears the flag so later binds also show the idle state, and resets the button only while a
     * view is attached.
     */
    fun onAddKeyFailed() {
        item.isAdding = false
        itemViewOrNull?.findViewById<StatusButton>(R.id.btnMatches)?.setNotLoading()
    }

    /**
     * Only the match button reports clicks; the row itself does not.
     */
    override fun getClickableIds(): IntArray {
        return intArrayOf(R.id.btnMatches)
    }
}
