/*
 * View delegate for a page with an optional title above rich text loaded from a resource id;
 * CommonRichTextFragment calls setTitleAndContent once this delegate is bound.
 */
package com.obrinor.eride.ui.common

import android.view.View
import android.widget.TextView

import com.obrinor.eride.R
import com.kelin.uikit.widget.richtextview.RichTextView
import com.kelin.uikit.delegate.BaseViewDelegate
import androidx.viewbinding.ViewBinding

class CommonRichTextDelegate : BaseViewDelegate<CommonRichTextDelegate.Callback, ViewBinding>() {

    override val rootLayoutId = R.layout.fragment_common_rich_text

    override fun getRootLayoutId(): Int {
        return rootLayoutId
    }

    interface Callback : BaseViewDelegateCallback {

    }

    fun setTitleAndContent(title: String?, content: Int) {
        val tvTitle = containerView.findViewById<TextView>(R.id.tvRichTextPageTitle)
        // A null or empty title hides the title view entirely, so no blank gap is left; otherwise
        // the text is set first and the view is then shown.
        tvTitle.visibility = if (title.isNullOrEmpty()) {
            View.GONE
        } else {
            tvTitle.text = title
            View.VISIBLE
        }

        val rtvContent = containerView.findViewById<RichTextView>(R.id.rtvRichTextPageContent)
        rtvContent.setTextResource(content)
    }
}
