/*
 * Shows the publish location and date of a normal post detail, hiding the location when it is null
 * or blank. It binds the same view ids as the location and date in PostListFooterCell, but
 * declares no click behaviour of its own.
 */
package com.obrinor.eride.ui.ugc.cell

import android.view.View
import android.widget.TextView
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.NormalPostDetailData
import androidx.viewbinding.ViewBinding

class PublishLocationCell(val item: NormalPostDetailData) : SimpleCell<ViewBinding>() {
    override val itemLayoutRes: Int
        get() = R.layout.cell_publish_location

    override fun onBindData(iv: View) {
        iv.findViewById<TextView>(R.id.tvPublishLocation).apply {
            if (item.publishLocation.isNullOrBlank()) {
                visibility = View.GONE
            } else {
                text = item.publishLocation
                visibility = View.VISIBLE
            }
        }
        iv.findViewById<TextView>(R.id.tvPublishDate).text = item.publishDate
    }
}
