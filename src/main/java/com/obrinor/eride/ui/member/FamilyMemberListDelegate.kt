/*
 * Shows a family member list with an edit toggle. Tapping the edit label flips isInEditMode,
 * updates the label and copies the flag into every cell, so all rows switch together.
 * setInitialData applies the current flag to new cells, so reloaded data matches the label. The
 * empty-state button asks the callback to add a member. onDeleteMember removes a row by mobile
 * number, and when the list becomes empty it leaves edit mode and shows the empty view.
 */
package com.obrinor.eride.ui.member

import android.view.View
import android.widget.TextView
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.ui.member.cell.FamilyMemberCell
import androidx.viewbinding.ViewBinding

class FamilyMemberListDelegate : ItemListDelegate<FamilyMemberListDelegate.Callback, ViewBinding, FamilyMemberCell>() {

    interface Callback : ItemListDelegateCallback<FamilyMemberCell> {
        fun onAddFamilyMember()
    }

    private var isInEditMode = false

    override val rootLayoutId: Int = R.layout.fragment_family_member_list

    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        option.setTitle(getString(R.string.you_have_no_add_family_member))
        option.setBtnText(getString(R.string.add_family_member))
    }

    override fun onEmptyButtonClick() {
        viewCallback.onAddFamilyMember()
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        val tvEditMember = containerView.findViewById<TextView>(R.id.tvEditFamilyMember)
        bindClickEvent(tvEditMember)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        // The adapter is refreshed after every click that reaches this method, not only the edit
        // toggle.
        val itemView = adapter
        when(v.id) {
            R.id.tvEditFamilyMember -> {
                changeEditMode(!isInEditMode)
                itemView.dataList.forEach {
                    it.isEditMode = isInEditMode
                }
            }
        }
        itemView.notifyDataSetChanged()
    }

    private fun changeEditMode(isInEdit: Boolean) {
        isInEditMode = isInEdit
        val tvEditMember = containerView.findViewById<TextView>(R.id.tvEditFamilyMember)
        // The label reads "done" while editing and "edit" otherwise.
        tvEditMember.text = getString(if (isInEditMode) R.string.done else R.string.edit)
    }

    override fun setInitialData(data: List<FamilyMemberCell>) {
        data.forEach { it.isEditMode = isInEditMode }
        super.setInitialData(data)
    }

    fun onDeleteMember(memberMobile: String) {
        val adapter = adapter
        // Rows match by mobile number, and only the first match is removed. With no match nothing
        // is removed, but the empty check below still runs.
        val removeIndex = adapter.dataList.indexOfFirst { it.item.mobile == memberMobile }
        if (removeIndex >= 0) {
            adapter.removeItem(removeIndex)
        }
        if (adapter.dataList.isEmpty()) {
            // Leaving edit mode resets the label, so a list shown later does not start in edit
            // mode.
            changeEditMode(false)
            showEmptyView()
        }
    }

}
