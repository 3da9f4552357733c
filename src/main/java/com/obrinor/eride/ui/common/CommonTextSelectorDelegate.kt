/*
 * Holds the list view for the text selector page. It sets the title shown when the list is empty
 * and closes the soft keyboard once the user starts dragging the results.
 */
package com.obrinor.eride.ui.common

import androidx.recyclerview.widget.RecyclerView
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.tools.KeyBordUtil
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.Text
import com.obrinor.eride.ui.common.cell.CommonRichTextCell
import androidx.viewbinding.ViewBinding

class CommonTextSelectorDelegate: ItemListDelegate<CommonTextSelectorDelegate.Callback, ViewBinding, CommonRichTextCell<Text>>() {
    interface Callback: ItemListDelegateCallback<CommonRichTextCell<Text>>

    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        option.setTitle(getString(R.string.not_found_anything))
    }

    override fun onRecyclerViewScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only a user drag closes the keyboard, so idle, settling and programmatic scrolls leave
        // it open while typing a search.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            KeyBordUtil.hideSoftKeyboard(recyclerView)
        }
    }
}
