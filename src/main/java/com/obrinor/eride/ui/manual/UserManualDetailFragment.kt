/*
 * Shows one user-manual question. setData stores the UserManualQA in an Intent under a private
 * key. Once the view delegate is bound, the fragment reads the value back from its arguments under
 * the same key and hands it to the delegate.
 */
package com.obrinor.eride.ui.manual

import android.content.Intent
import android.os.Bundle
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.obrinor.eride.domain.model.UserManualQA
import java.io.Serializable

class UserManualDetailFragment :
    BaseFragmentPresenter<UserManualDetailDelegate, UserManualDetailDelegate.Callback>() {

    override val viewCallback: UserManualDetailDelegate.Callback by lazy { UserManualDetailDelegateCallback() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    override fun onViewDelegateBound(vd: UserManualDetailDelegate) {
        // requireArguments() throws when the fragment has no arguments, and the cast fails unless
        // the stored value is a UserManualQA.
        vd.setInitialData(requireArguments().getSerializable(KEY_USER_MANUAL_DETAIL_QA) as UserManualQA)
    }

    private inner class UserManualDetailDelegateCallback :
        UserManualDetailDelegate.Callback

    companion object {
        private const val KEY_USER_MANUAL_DETAIL_QA = "key_user_manual_detail_qa"

        fun setData(intent: Intent, qa: UserManualQA) {
            intent.putExtra(KEY_USER_MANUAL_DETAIL_QA, qa as Serializable)
        }
    }
}
