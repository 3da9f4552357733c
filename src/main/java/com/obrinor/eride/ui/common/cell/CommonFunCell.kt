/*
 * Renders one IconFun as an icon above its name. It loads iconUrl with a default drawable and
 * reports a span size of 1. Clickability is set per instance and is true unless the caller passes
 * false.
 */
package com.obrinor.eride.ui.common.cell

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.IconFun
import com.obrinor.eride.util.netWork
import androidx.viewbinding.ViewBinding

class CommonFunCell(val item: IconFun, override val itemClickable: Boolean = true) : SimpleCell<ViewBinding>() {

    override val itemLayoutRes: Int
        get() = R.layout.cell_common_function

    override val spanSize: Int
        get() = 1

    override fun onBindData(iv: View) {
        iv.findViewById<AppCompatImageView>(R.id.ivFunIcon).netWork(item.iconUrl, R.drawable.ic_funcation_default)

        iv.findViewById<TextView>(R.id.tvFunName).text = item.name
    }
}
