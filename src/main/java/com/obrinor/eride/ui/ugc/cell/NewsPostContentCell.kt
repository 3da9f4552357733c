/*
 * Shows an HTML string in a WebView that the cell builds once and then re-attaches to its root on
 * every bind, so rebinding does not load the page again.
 */
package com.obrinor.eride.ui.ugc.cell

import android.view.ViewGroup
import android.webkit.WebView
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.databinding.CellNewsPostContentBinding

class NewsPostContentCell(val content: String) : SimpleCell<CellNewsPostContentBinding>() {

    private var webView: WebView? = null

    override fun onBindData(vb: CellNewsPostContentBinding) {
        val parentView = vb.root
        // Clearing the root first detaches the cached WebView from it so that it can be added
        // again below.
        parentView.removeAllViews()

        if (webView == null) {
            webView = WebView(parentView.context).apply {
                loadDataWithBaseURL("", content, "text/html", "utf-8", null)
            }
        }

        (webView?.parent as? ViewGroup)?.removeView(webView)
        parentView.addView(webView)
    }
}
