/*
 * Fills the manual detail layout from one UserManualQA, copying its title, question description
 * and solution into three matching text views. containerView must already be inflated when
 * setInitialData runs.
 */
package com.obrinor.eride.ui.manual

import com.kelin.uikit.delegate.BaseViewDelegate
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.UserManualQA
import kotlinx.android.synthetic.main.fragment_user_manual_detail.view.*
import androidx.viewbinding.ViewBinding

class UserManualDetailDelegate : BaseViewDelegate<UserManualDetailDelegate.Callback, ViewBinding>() {

    override val rootLayoutId = R.layout.fragment_user_manual_detail

    internal fun setInitialData(data: UserManualQA) {
        containerView.tvQuestionTitle.text = data.title
        containerView.tvQuestionDesc.text = data.questionDesc
        containerView.tvSolution.text = data.solution
    }

    interface Callback : BaseViewDelegateCallback
}
