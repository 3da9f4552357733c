/*
 * Variant of the rich text cell that marks selection with a check image instead of a radio button
 * and has no typeface option. onBindData shows the check only for a SelectableText whose
 * isSelected is true. onItemClick flips that flag and shows or hides the check directly, so the
 * state also holds on the next bind.
 */
package com.obrinor.eride.ui.common.cell

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.SelectableText
import com.obrinor.eride.domain.model.Text
import androidx.viewbinding.ViewBinding

class CommonRichTextCell2<ITEM : Text>(val item: ITEM,
                                      private val keywords: String = "",
                                      private val showNavigationIcon: Boolean = false,
                                      private val keywordsProvider: (() -> String)? = null) : SimpleCell<ViewBinding>() {

    override val itemLayoutRes: Int
        get() = R.layout.cell_common_rich_text2

    override fun onBindData(iv: View) {
        iv.findViewById<RichTextView>(R.id.rtvText).text = getShowString(item)
        iv.findViewById<AppCompatImageView>(R.id.ivNavigation).setVisibleOrGone(showNavigationIcon)
        iv.findViewById<AppCompatImageView>(R.id.ivCheck).run {
            visibility = if (item is SelectableText && item.isSelected) View.VISIBLE else View.GONE
        }
    }

    // Wraps the keywords in a rich tag so they are highlighted.
    private fun getShowString(item: ITEM): String {
        // A non-null keywordsProvider takes priority and is read on every bind. An empty result
        // shows showText unchanged; otherwise each case-sensitive match is wrapped in a rich tag.
        return (keywordsProvider?.invoke() ?: keywords).let {
            if (it.isEmpty()) {
                item.showText
            } else {
                item.showText.replace(it, "<rich color=#0095B6>$it</rich>")
            }
        }
    }

    override fun onItemClick(iv: View, context: Context, position: Int) {
        if (item is SelectableText) {
            item.isSelected = !item.isSelected
            iv.findViewById<AppCompatImageView>(R.id.ivCheck).run {
                this.setVisibleOrGone(item.isSelected)
            }
        }
    }

    /**
     * Stored as a constant, so every instance is clickable whatever its item.
     */
    override val itemClickable: Boolean = true
}
