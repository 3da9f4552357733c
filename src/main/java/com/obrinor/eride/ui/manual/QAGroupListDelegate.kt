/*
 * Lists question groups. When a group is tapped, it expands or collapses in place, inserting its
 * questions as rows directly below it or removing them.
 */
package com.obrinor.eride.ui.manual

import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import com.obrinor.eride.R
import com.obrinor.eride.ui.manual.cell.HelperCenterQAItemCell
import com.obrinor.eride.ui.manual.cell.QAGroupCell
import androidx.viewbinding.ViewBinding

/**
 * 问题分组列表
 *
 * 该视图逻辑层主要负责列表的管理和Cell的点击事件，除此之外没有任何逻辑。
 *
 */
class QAGroupListDelegate : ItemListDelegate<QAGroupListDelegate.Callback, ViewBinding, Cell<*>>() {

    override fun onItemClick(position: Int, item: Cell<*>): Boolean {
        if (item is QAGroupCell) {
            with(item.item) {
                // An open group removes the qaList.size rows that follow it, and a closed one
                // inserts one cell per question there. For example, for a group at position 2 with
                // 3 questions, rows 3 to 5 are added and numbered 1 to 3, and only the third row
                // gets true as its third argument.
                if (isOpened) {
                    removeItem(item.layoutPosition + 1, qaList.size)
                } else {
                    addItem(item.layoutPosition + 1, qaList.mapIndexed { index, qaItem ->
                        HelperCenterQAItemCell(qaItem, true, index == qaList.lastIndex, index + 1)
                    })
                }
            }
        }
        return super.onItemClick(position, item)
    }

    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        option.title = getString(R.string.no_this_category_qa)
    }

    interface Callback : ItemListDelegate.ItemListDelegateCallback<Cell<*>>
}
