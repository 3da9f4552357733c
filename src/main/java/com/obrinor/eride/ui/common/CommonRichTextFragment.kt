/*
 * Fragment presenter that shows a raw text resource under an optional title. Callers write both
 * values into an Intent with setData, and the fragment reads them back from its arguments under
 * the same keys. It hands them to the delegate in onViewDelegateBound.
 */
package com.obrinor.eride.ui.common

import android.content.Intent
import android.os.Bundle
import androidx.annotation.RawRes

import com.kelin.uikit.presenter.BaseFragmentPresenter

class CommonRichTextFragment : BaseFragmentPresenter<CommonRichTextDelegate, CommonRichTextDelegate.Callback>() {

    private val title by lazy { requireArguments().getString(KEY_RICH_TEXT_PAGE_TITLE) }
    /**
     * If the key is absent, getInt yields 0, and that value is passed to setTextResource as the
     * resource id.
     */
    private val content by lazy { requireArguments().getInt(KEY_RICH_TEXT_RAW_RES_ID) }

    override val viewCallback: CommonRichTextDelegate.Callback by lazy { CommonRichTextDelegateCallback() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    override fun onViewDelegateBound(vd: CommonRichTextDelegate) {
        vd.setTitleAndContent(title, content)
    }

    private inner class CommonRichTextDelegateCallback : CommonRichTextDelegate.Callback {

    }

    companion object {
        private const val KEY_RICH_TEXT_PAGE_TITLE = "key_rich_text_page_title"
        private const val KEY_RICH_TEXT_RAW_RES_ID = "key_rich_text_raw_res_id"

        /**
         * The title defaults to null, which the delegate treats as no title and hides its title
         * view.
         */
        fun setData(intent: Intent, @RawRes rawResId: Int, title: String? = null) {
            with(intent) {
                putExtra(KEY_RICH_TEXT_RAW_RES_ID, rawResId)
                putExtra(KEY_RICH_TEXT_PAGE_TITLE, title)
            }
        }
    }
}
