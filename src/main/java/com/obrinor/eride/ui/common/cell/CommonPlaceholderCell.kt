/*
 * Shows a status or empty-state row with a title. When icon is not null it also sets that image
 * resource; a null icon leaves whatever image the layout already shows.
 */
package com.obrinor.eride.ui.common.cell

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import androidx.viewbinding.ViewBinding

class CommonPlaceholderCell(private val title: String, private val icon: Int? = null) : SimpleCell<ViewBinding>() {

    override val itemLayoutRes: Int
        get() = R.layout.cell_common_placeholder

    override fun onBindData(iv: View) {
        iv.findViewById<TextView>(R.id.tvStateTitle).text = title
        icon?.let { iv.findViewById<AppCompatImageView>(R.id.ivStateIcon).setImageResource(it) }
    }
}
