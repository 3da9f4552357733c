/*
 * Shows recent search keywords as rows of two clickable entries and reports clicks to its
 * callback. setInitData inflates the rows into llContainer and stores each keyword in its view's
 * tag. onViewClick either clears the section and asks the callback to clear history, or searches
 * the tapped view's keyword.
 */
package com.obrinor.eride.ui.map.go

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.Text
import androidx.viewbinding.ViewBinding

class POISearchHistoryDelegate : BaseViewDelegate<POISearchHistoryDelegate.Callback, ViewBinding>() {

    override val rootLayoutId: Int = R.layout.fragment_p_o_i_search_history

    interface Callback : BaseViewDelegate.BaseViewDelegateCallback {
        fun onSearch(keywords: String)
        fun clearHistory()
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // Only the clear icon is bound here; keyword views are bound as setInitData creates them.
        bindClickEvent(containerView.findViewById<AppCompatImageView>(R.id.ivHistoryClear))
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        // Hides the title and removes every keyword row on screen, then lets the callback clear
        // the stored history.
        if (v.id == R.id.ivHistoryClear) {
            containerView.findViewById<LinearLayout>(R.id.llSearchHistoryTitle)
                .visibility = View.INVISIBLE
            containerView.findViewById<LinearLayout>(R.id.llContainer).removeAllViews()
            viewCallback.clearHistory()
        } else {
            // Any other bound view is a keyword entry whose tag holds the keyword; a view without
            // a String tag is ignored.
            val keywords = v.tag
            if (keywords is String) {
                viewCallback.onSearch(keywords)
            }
        }
    }

    fun setInitData(keywordsList: List<Text>) {
        val size = keywordsList.size
        if (size > 0) {
            containerView.findViewById<LinearLayout>(R.id.llSearchHistoryTitle).visibility = View.VISIBLE
            // An odd count means the last row holds a single keyword.
            val singleFlag = size and 1 == 1
            // Index of the last row, (size - 1) / 2. Example: 5 keywords give singleFlag true and
            // itemSize 2, so rows 0..2 hold keywords 0-1, 2-3 and 4 alone; 4 keywords give
            // itemSize 1 and two full rows.
            val itemSize = (size - 1).ushr(1)
            for (i in 0..itemSize) {
                val itemView = LayoutInflater.from(context).inflate(
                    R.layout.view_search_history_item, containerView.findViewById(R.id.llContainer), false)
                itemView.findViewById<TextView>(R.id.tvKeywords1).apply {
                    // Row i shows the keywords at 2i and 2i + 1.
                    val keyword = keywordsList[i.shl(1)].showText
                    text = keyword
                    tag = keyword
                    bindClickEvent(this)
                }
                //若元素为奇数个，则最后一条只显示一个
                if (i != itemSize || !singleFlag) {
                    itemView.findViewById<TextView>(R.id.tvKeywords2).apply {
                        val keyword = keywordsList[i.shl(1) + 1].showText
                        text = keyword
                        tag = keyword
                        bindClickEvent(this)
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the divider's and second slot's space, so
                    // the lone keyword stays in the first column.
                    itemView.findViewById<TextView>(R.id.vPartingLine).visibility = View.INVISIBLE
                    itemView.findViewById<TextView>(R.id.tvKeywords2).visibility = View.INVISIBLE
                }
                containerView.findViewById<LinearLayout>(R.id.llContainer).addView(itemView)
            }
        } else {
            // With no history, only the title is hidden.
            containerView.findViewById<LinearLayout>(R.id.llSearchHistoryTitle).visibility = View.INVISIBLE
        }
    }
}
