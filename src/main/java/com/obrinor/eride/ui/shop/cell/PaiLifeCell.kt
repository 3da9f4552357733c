/*
 * Binds one PaiLife item into a title, a network-loaded scaled image and a content text in the
 * cell_pai_life layout.
 */
package com.obrinor.eride.ui.shop.cell

import android.view.View
import android.widget.TextView
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.PaiLife
import com.obrinor.eride.util.netWork
import com.obrinor.eride.widget.ScaleImageView
import androidx.viewbinding.ViewBinding

class PaiLifeCell(val item: PaiLife): SimpleCell<ViewBinding>() {

    /**
     * Every bind rewrites all three views from item, so a recycled view keeps nothing from an
     * earlier item.
     */
    override fun onBindData(iv: View) {
        iv.findViewById<TextView>(R.id.tvPaiLifeTitle).text = item.title
        iv.findViewById<ScaleImageView>(R.id.ivPaiLifeImage).netWork(item.imageUrl)
        iv.findViewById<TextView>(R.id.tvPaiLifeContent).text = item.content
    }

    override fun getItemLayoutRes(): Int = R.layout.cell_pai_life

}
