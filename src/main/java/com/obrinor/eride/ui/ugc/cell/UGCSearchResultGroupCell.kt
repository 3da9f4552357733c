/*
 * Renders a search result group heading with the group's name and total count. It opens the full
 * group page only when the group holds more results than the preview size, passing along the
 * keywords and group type.
 */
package com.obrinor.eride.ui.ugc.cell

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.setVisibleOrGone
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.UGCSearchResultGroup
import androidx.viewbinding.ViewBinding

class UGCSearchResultGroupCell(
    val keywords: String,
    val group: UGCSearchResultGroup<*>
) : SimpleCell<ViewBinding>() {
    override val itemLayoutRes: Int
        get() = R.layout.cell_search_group

    override val itemClickable: Boolean
        get() = group.totalSize > defCount

    /**
     * The preview size is 3 for group type 2 and 4 otherwise. With type 2 and a totalSize of 3 the
     * arrow is hidden and the cell is not clickable, while a totalSize of 5 shows the arrow and
     * enables the click.
     */
    private val defCount: Int by lazy {
        if (group.type == 2) {
            3
        } else {
            4
        }
    }

    override fun onBindData(iv: View) {
        // Full-width parentheses wrap the count, so a group named Posts with 12 results shows
        // Posts（12）.
        iv.findViewById<TextView>(R.id.tvGroupName).text =
            "${group.name}（${group.totalSize}）"
        iv.findViewById<AppCompatImageView>(R.id.ivArrow)
            .setVisibleOrGone(group.totalSize > defCount)
    }

    override fun onItemClick(iv: View, context: Context, position: Int) {
        Navigator.jumpToUGCSearchResultByGroupPage(
            context, group.name, keywords, group.type
        )
    }
}
