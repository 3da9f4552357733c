/*
 * Shows two tag clouds on a search page, hot words from the initial data and saved history
 * entries, and sends a tap on a tag in either cloud to the callback's onSearch. Each section's
 * container is hidden when its list is empty. The clear icon hides the history section and drops
 * its tags, then asks the callback to clear stored history. Click listeners are attached in
 * bindView, so tag taps reach the callback only after binding.
 */
package com.obrinor.eride.ui.ugc

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.Text
import com.obrinor.eride.widget.FlowLayout
import androidx.viewbinding.ViewBinding

class UGCSearchHistoryDelegate : CommonViewDelegate<UGCSearchHistoryDelegate.Callback, ViewBinding, List<String>>() {
    override val rootLayoutId: Int = R.layout.fragment_u_g_c_search_history

    override fun setInitialData(data: List<String>) {
        containerView.findViewById<LinearLayout>(R.id.llHotWords).visibility =
                if (data.isNotEmpty()) {
                    // Tags are set only inside the non-empty branch, so an empty list hides the
                    // section but leaves the flow layout's earlier tags in place.
                    containerView.findViewById<FlowLayout>(R.id.flHotWords).tags = data
                    View.VISIBLE
                } else {
                    View.GONE
                }
    }

    fun setSearchHistory(history: List<Text>) {
        containerView.findViewById<LinearLayout>(R.id.llHistory).visibility =
                if (history.isNotEmpty()) {
                    // History tags are Text objects, and a tap on one passes its showText, not the
                    // object, to onSearch.
                    containerView.findViewById<FlowLayout>(R.id.flSearchHistory).tags = history
                    View.VISIBLE
                } else {
                    View.GONE
                }

    }


    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        containerView.findViewById<FlowLayout>(R.id.flSearchHistory)
                .setOnTagClickListener(object : FlowLayout.OnTagClickListener<Text> {
                    override fun onTagClick(layout: FlowLayout, view: View, text: Text, position: Int) {
                        (viewCallback as Callback).onSearch(text.showText)
                    }
                })
        containerView.findViewById<FlowLayout>(R.id.flHotWords)
                .setOnTagClickListener(object : FlowLayout.OnTagClickListener<String> {
                    override fun onTagClick(layout: FlowLayout, view: View, text: String, position: Int) {
                        (viewCallback as Callback).onSearch(text)
                    }
                })
        // Registering the clear icon routes its taps to onViewClick below.
        bindClickEvent(containerView.findViewById<AppCompatImageView>(R.id.ivHistoryClear))
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        if (v.id == R.id.ivHistoryClear) {
            // The section is hidden and emptied before the callback is told, so the page looks
            // cleared whatever clearHistory then does.
            containerView.findViewById<LinearLayout>(R.id.llHistory).visibility = View.GONE
            containerView.findViewById<FlowLayout>(R.id.flSearchHistory).tags = null
            (viewCallback as Callback).clearHistory()
        }
    }

    override fun getPageStateFlags(): Int {
        // Returns no page-state flags for this view.
        return 0
    }

    interface Callback : CommonViewDelegate.CommonViewDelegateCallback {
        fun clearHistory()
        fun onSearch(keywords: String)
    }
}
