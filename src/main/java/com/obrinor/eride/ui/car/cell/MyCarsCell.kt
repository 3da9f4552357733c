/*
 * Displays one of the user's vehicles in a list, showing its alias, version and image and a button
 * to make it the default car. Binding reads only the EBikeCar, so a changed default flag shows
 * after the cell is bound again.
 */
package com.obrinor.eride.ui.car.cell

import android.content.Context
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellMyCarsBinding
import com.obrinor.eride.domain.model.EBikeCar
import com.obrinor.eride.util.netWork

/**
 * des:我的车辆单元
 */
class MyCarsCell(val item: EBikeCar) : SimpleCell<CellMyCarsBinding>() {
    override fun onBindData(vb: CellMyCarsBinding) {
        vb.run {
            tvCarAlias.text = item.alias
            tvCarVersion.text = item.version
            ivCarImage.netWork(item.imageUrl, R.drawable.img_car_default)
            // A car that is already the default gets a disabled button labelled as the current
            // default car. Any other car gets an enabled button offering to set it as default.
            btnSetToDefault.isEnabled = !item.isDefault
            btnSetToDefault.text =
                if (item.isDefault) getString(R.string.current_default_car) else
                    getString(R.string.set_to_def_car)
        }

    }

    /**
     * A tap anywhere else on the row opens the car info page, identified by the car's id.
     */
    override fun onItemClick(vb: CellMyCarsBinding, context: Context, position: Int) {
        Navigator.jumpToCarInfoPage(context, item.id)
    }

    override fun getItemClickable(): Boolean = true
    override fun getHaveItemClickBg(): Boolean = false
    /**
     * Lists the set-default button as its own clickable view id.
     */
    override fun getClickableIds(): IntArray  = intArrayOf(R.id.btnSetToDefault)
}
