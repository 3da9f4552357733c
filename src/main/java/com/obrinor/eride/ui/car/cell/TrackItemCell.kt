/*
 * Renders one trip record into the track-history row and reports the record's id when the row is
 * tapped. The TrackItem is fixed at construction, onBindData copies its fields into the row's
 * views, and onItemClick hands item.id to the onCellClick callback.
 */
package com.obrinor.eride.ui.car.cell

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.kelin.mapkit.model.TrackItem
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import com.obrinor.eride.util.netWork
import androidx.viewbinding.ViewBinding

class TrackItemCell(private val item: TrackItem, private val onCellClick:(String)->Unit): SimpleCell<ViewBinding>() {
    override val itemLayoutRes: Int
        get() = R.layout.cell_track_history

    override fun onBindData(iv: View) {
        iv.findViewById<AppCompatImageView>(R.id.ivTrackMap).netWork(item.mapUrl)
        // Units are appended to the raw strings, so a mileage of "12.5" shows as "12.5" followed
        // by the R.string.km text.
        iv.findViewById<TextView>(R.id.tvMileage).text=item.mileage+getString(R.string.km)
        // Start and end are joined with a hyphen, for example "08:10" and "08:45" give
        // "08:10-08:45".
        iv.findViewById<TextView>(R.id.tvTimeRange).text=item.timeStart+"-"+item.timeEnd
        iv.findViewById<TextView>(R.id.tvDuration).text=item.duration
        iv.findViewById<TextView>(R.id.tvSpeed).text=item.speed+getString(R.string.km_h)
        iv.findViewById<TextView>(R.id.tvBattery).let {
            // Both branches set visibility, so a row hidden for an item without consumption data
            // is shown again if the same view is later bound to an item that has it.
            if (item.powerConsumption.isNullOrEmpty()) it.visibility = View.GONE
            else {
                it.text=item.powerConsumption+getString(R.string.per_cent)
                it.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returning true makes the cell report taps through onItemClick.
     */
    override val itemClickable: Boolean
        get() = true

    override fun onItemClick(iv: View, context: Context, position: Int) {
        onCellClick(item.id)
    }
}
