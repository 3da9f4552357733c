/*
 * Shows a grey group header in a track list: the group date followed by that group's mileage in
 * kilometres.
 */
package com.obrinor.eride.ui.car.cell

import android.view.View
import android.widget.TextView
import com.kelin.mapkit.model.TrackGroup
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import com.kelin.uikit.formatToReal
import androidx.viewbinding.ViewBinding

class TrackGroupCell(private val item: TrackGroup) : SimpleCell<ViewBinding>() {
    override val itemLayoutRes: Int
        get() = R.layout.cell_common_grey_group

    /**
     * The root view of cell_common_grey_group must itself be a TextView, or the cast throws. For
     * example, 12345 metres shows as the date, then 12.3, then the km string.
     */
    override fun onBindData(iv: View) {
        // Mileage is stored in metres and shown in kilometres with one decimal.
        (iv as TextView).text = item.date +
                " ${(item.mileage.toDouble() / 1000.0).formatToReal(decimals = 1)}${getString(R.string.km)}"
    }
}
