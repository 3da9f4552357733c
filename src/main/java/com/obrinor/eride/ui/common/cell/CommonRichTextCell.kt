/*
 * Shows one Text item as rich text with any keyword highlighted, an optional navigation arrow and,
 * for selectable items, a radio button. The typeface is applied once in onCreate, while text,
 * arrow and radio state are set on every onBindData. Tapping toggles the selection of a
 * SelectableTextImpl and updates the radio in place, without a rebind.
 */
package com.obrinor.eride.ui.common.cell

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatImageView
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.SelectableIdText
import com.obrinor.eride.domain.model.SelectableTextImpl
import com.obrinor.eride.domain.model.Text
import androidx.viewbinding.ViewBinding

class CommonRichTextCell<ITEM : Text>(val item: ITEM,
                                      private val typeFace: Typeface? = null,
                                      private val keywords: String = "",
                                      private val showNavigationIcon: Boolean = false,
                                      private val keywordsProvider: (() -> String)? = null) : SimpleCell<ViewBinding>() {

    override val itemLayoutRes: Int
        get() = R.layout.cell_common_rich_text

    override fun onCreate(itemView: View) {
        super.onCreate(itemView)
        // A null typeFace leaves the layout's own typeface untouched.
        typeFace?.let {
            itemView.findViewById<RichTextView>(R.id.rtvText).typeface = it
        }
    }

    override fun onBindData(iv: View) {
        iv.findViewById<RichTextView>(R.id.rtvText).text = getShowString(item)
        iv.findViewById<AppCompatImageView>(R.id.ivNavigation).setVisibleOrGone(showNavigationIcon)
        iv.findViewById<RadioButton>(R.id.rbCheck).run {
            if (item is SelectableIdText) {
                isChecked = item.isSelected
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    // Wraps the keywords in a rich tag so they are highlighted.
    private fun getShowString(item: ITEM): String {
        // The provider wins over the fixed keywords and is called on each bind, so it can return
        // text that changed after the cell was built. Example: showText "Blue bike" with keyword
        // "bike" becomes "Blue <rich color=#0095B6>bike</rich>". The replace is case-sensitive and
        // marks every occurrence.
        return (keywordsProvider?.invoke() ?: keywords).let {
            if (it.isEmpty()) {
                item.showText
            } else {
                item.showText.replace(it, "<rich color=#0095B6>$it</rich>")
            }
        }
    }

    override fun onItemClick(iv: View, context: Context, position: Int) {
        if (item is SelectableTextImpl) {
            item.isSelected = !item.isSelected
            iv.findViewById<RadioButton>(R.id.rbCheck).run {
                this.isChecked = item.isSelected
            }
        }
    }

    override val itemClickable: Boolean = true
}
