/*
 * One helper-center question row. Its title is indented, numbered or keyword-highlighted according
 * to the constructor flags, its bottom divider can be hidden, and a tap opens that question's
 * detail page.
 */
package com.obrinor.eride.ui.manual.cell

import android.content.Context
import android.view.View
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.setMarginStart
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.HelperCenterQAItem
import com.obrinor.eride.domain.toRichText
import kotlinx.android.synthetic.main.cell_helper_center.view.*
import androidx.viewbinding.ViewBinding

class HelperCenterQAItemCell(
    val item: HelperCenterQAItem,
    private val isChildCell: Boolean = false,
    private val showBottomLine: Boolean = true,
    private val serialNumber: Int? = null,
    private val keywords: String? = null
) : SimpleCell<ViewBinding>() {

    /**
     * Resolved on the first bind and then reused. Child cells double it with shl 1, so 16 becomes
     * 32.
     */
    private val defMarginStart by lazy {
        getDimension(R.dimen.common_start_end_space)
    }

    override val itemLayoutRes = R.layout.cell_helper_center

    override val itemClickable = true

    override fun onBindData(iv: View) {
        iv.tvHelperCenterTitle.run {
            setMarginStart(if (isChildCell) defMarginStart shl 1 else defMarginStart)
            // Without keywords the title gets its serial number; with keywords they are highlighted instead.
            text = if (keywords.isNullOrBlank()) if (serialNumber == null) item.title
                    else "${serialNumber}. ${item.title}"
                else item.title.replace(keywords, keywords.toRichText("#0095B6"))
        }
        iv.partingLine.setVisibleOrGone(showBottomLine)
    }

    override fun onItemClick(iv: View, context: Context, position: Int) {
        Navigator.jumpToHelperCenterQADetailPage(context, item)
    }
}
