/*
 * Binds the account-management screen's password, WeChat and unregister views to click handling
 * and forwards each click to the presenter's Callback. The WeChat row is visible only in the China
 * flavor, where it shows the user's WeChat nickname or a not-bound label. The presenter can later
 * refresh that label through updateWeiChat.
 */
package com.obrinor.eride.ui.me

import android.view.View
import android.widget.TextView

import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.widget.formview.FormView
import com.obrinor.eride.R
import com.obrinor.eride.domain.croe.AppFlavors
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.isChinaFlavor
import androidx.viewbinding.ViewBinding

class ManageAccountDelegate : BaseViewDelegate<ManageAccountDelegate.Callback, ViewBinding>() {
    override val rootLayoutId: Int
        get() = R.layout.fragment_manage_account

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        val fvModifyPsw = containerView.findViewById<FormView>(R.id.fvModifyPsw)
        val fvBindWeiChat = containerView.findViewById<FormView>(R.id.fvBindWeiChat)
        val tvUnregister = containerView.findViewById<TextView>(R.id.tvUnregister)
        // Registering these views routes their clicks to onViewClick.
        bindClickEvent(fvModifyPsw, fvBindWeiChat, tvUnregister)

        // 仅国内展示微信绑定的功能
        fvBindWeiChat.run {
            if (AppFlavors.isChinaFlavor()) {
                visibility = View.VISIBLE
                val wxNickName = UserManager.instance.user.wxNickName
                // wxNickName is used as a non-null String here. An empty or whitespace-only
                // nickname shows the not-bound label.
                setValue(if (wxNickName.isBlank()) context.getString(R.string.not_bound) else wxNickName)
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Null, empty and blank values all show the not-bound label. The row is updated even when it
     * is hidden outside the China flavor.
     */
    fun updateWeiChat(wxNickName: String?) {
        containerView.findViewById<FormView>(R.id.fvBindWeiChat).run {
            setValue(if (wxNickName.isNullOrBlank()) this@ManageAccountDelegate.context.getString(R.string.not_bound) else wxNickName)
        }
    }


    override fun onViewClick(v: View) {
        super.onViewClick(v)
        // Click ids not listed here are ignored after the base handling.
        when (v.id) {
            R.id.fvModifyPsw -> viewCallback.onFindPsw()
            R.id.tvUnregister -> viewCallback.onUnregister()
            R.id.fvBindWeiChat -> viewCallback.onWeiChatItemClick()
        }
    }

    interface Callback : BaseViewDelegate.BaseViewDelegateCallback {
        fun onFindPsw()
        fun onUnregister()
        fun onWeiChatItemClick()
    }
}
