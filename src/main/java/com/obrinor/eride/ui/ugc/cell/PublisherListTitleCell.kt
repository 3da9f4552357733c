/*
 * Shows the heading of a publisher's post list by filling the all_content string resource with the
 * post count.
 */
package com.obrinor.eride.ui.ugc.cell

import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellPublisherListTitleBinding

/**
 * 发布者文章列表的title
 */

class PublisherListTitleCell(private val count: Int) : SimpleCell<CellPublisherListTitleBinding>() {

    override fun onBindData(vb: CellPublisherListTitleBinding) {
        vb.root.text = getString(R.string.all_content, count)
    }
}
