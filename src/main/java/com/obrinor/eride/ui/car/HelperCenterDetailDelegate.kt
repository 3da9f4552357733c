/*
 * Renders one help-center Q&A entry into the detail layout. setManualItem sets the title, then
 * inflates a content row into llManualContainer for each ask item. When that ask item has
 * packing-list entries, a header follows, then one row per entry. Last, the footer is shown or
 * hidden by showQRCode. Rows are appended and never cleared, so each call adds to whatever the
 * container already holds.
 */
package com.obrinor.eride.ui.car

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.view.View
import android.widget.TextView
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.HelperCenterQAItem
import com.obrinor.eride.domain.model.PackingList
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.delegate.BaseViewDelegate
import androidx.viewbinding.ViewBinding

class HelperCenterDetailDelegate : BaseViewDelegate<HelperCenterDetailDelegate.Callback, ViewBinding>() {
    override val rootLayoutId: Int = R.layout.fragment_helper_center_detail
    /**
     * Created on first use, so context must be available by then.
     */
    private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    fun setManualItem(manualItem: HelperCenterQAItem) {
        containerView.findViewById<TextView>(R.id.tvManualItemTitle).text = manualItem.title
        val llManualContainer = containerView.findViewById<LinearLayout>(R.id.llManualContainer)
        manualItem.askList.forEach { askItem ->
            val manualContentView = layoutInflater.inflate(R.layout.layout_manual_content_text, llManualContainer as ViewGroup, false)
            // A number such as "2." shows only when there are several ask items; a single item
            // gets a null number.
            manualContentView.findViewById<TextView>(R.id.tvSerialNumber).text = if (manualItem.askList.size == 1) null else "${askItem.sort}."
            manualContentView.findViewById<TextView>(R.id.tvManualContent).text = askItem.content
            llManualContainer.addView(manualContentView)
            askItem.packingList.forEachIndexed { i, packingListItem: PackingList ->
                // The packing list header is added once, before the first entry
                if (i == 0) layoutInflater.inflate(R.layout.layout_packing_list_heaer, llManualContainer)
                val packingListView = layoutInflater.inflate(R.layout.layout_packing_list, llManualContainer, false)
                packingListView.findViewById<TextView>(R.id.tvProductSerialNumber).text = packingListItem.sort.toString()
                packingListView.findViewById<TextView>(R.id.tvProductName).text = packingListItem.name
                packingListView.findViewById<TextView>(R.id.tvNumber).text = packingListItem.count
                llManualContainer.addView(packingListView)
            }
        }
        containerView.findViewById<View>(R.id.clManualFooter).setVisibleOrGone(manualItem.showQRCode)
    }

    interface Callback : BaseViewDelegate.BaseViewDelegateCallback
}
