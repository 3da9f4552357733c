/*
 * Turns the user manual list into an accordion. Tapping a group row inserts that group's questions
 * directly below it, or removes them again if the group is already open.
 */
package com.obrinor.eride.ui.manual

import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import com.obrinor.eride.ui.manual.cell.UserManualQuestionCell
import com.obrinor.eride.ui.manual.cell.UserManualQuestionGroupCell
import androidx.viewbinding.ViewBinding

/**
 * 使用手册
 */
class UserManualListDelegate : ItemListDelegate<UserManualListDelegate.Callback, ViewBinding, Cell<*>>() {

    override fun onItemClick(position: Int, item: Cell<*>): Boolean {
        when (item) {
            is UserManualQuestionGroupCell -> {
                val group = item.item
                if (group.isOpened) {
                    // Removes exactly questionList.size rows just after the group row. These are
                    // the question cells inserted by the else branch.
                    removeItem(item.layoutPosition + 1, group.questionList.size)
                } else {
                    // Only the final question gets isLast = true. With three questions, indices 0
                    // and 1 get false and index 2 gets true.
                    addItem(item.layoutPosition + 1, group.questionList.mapIndexed { index, qa -> UserManualQuestionCell(qa, index == group.questionList.lastIndex) })
                }
            }
        }
        return super.onItemClick(position, item)
    }

    interface Callback : ItemListDelegate.ItemListDelegateCallback<Cell<*>>
}
