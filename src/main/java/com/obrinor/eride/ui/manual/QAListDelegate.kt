/*
 * Displays a flat list of question cells and only customizes the empty state, taking its title
 * from R.string.not_found_qa.
 */
package com.obrinor.eride.ui.manual

import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.ItemListDelegate
import com.obrinor.eride.R
import com.obrinor.eride.ui.manual.cell.HelperCenterQAItemCell
import androidx.viewbinding.ViewBinding

/**
 * 常见问题列表
 *
 * 该视图逻辑层主要负责列表的管理和Cell的点击事件，除此之外没有任何逻辑。
 *
 */
class QAListDelegate : ItemListDelegate<QAListDelegate.Callback, ViewBinding, HelperCenterQAItemCell>() {

    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        option.title = getString(R.string.not_found_qa)
    }

    interface Callback : ItemListDelegate.ItemListDelegateCallback<HelperCenterQAItemCell>
}
