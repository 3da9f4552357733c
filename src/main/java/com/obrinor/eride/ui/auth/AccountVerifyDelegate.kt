/*
 * Verification view that shows the user's mobile, formatted, and forwards taps on the send-code
 * button to the presenter's callback. setInitData writes to the views, so it must run after
 * bindView has bound them.
 */
package com.obrinor.eride.ui.auth

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.databinding.FragmentAccountVerifyBinding
import com.obrinor.eride.domain.model.UserProfile
import com.obrinor.eride.util.formatToAccount

class AccountVerifyDelegate: BaseViewDelegate<AccountVerifyDelegate.Callback, FragmentAccountVerifyBinding>() {

    private var user: UserProfile? = null

    override fun bindView(viewPresenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.bindView(viewPresenter, savedInstanceState)
        // Registering the button here is what routes its taps into onViewClick.
        bindClickEvent(vb.btnSendAuthCode)
    }

    @SuppressLint("SetTextI18n")
    fun setInitData(user: UserProfile) {
        this.user = user
        vb.tvAccount.text = user.phoneNumber.formatToAccount()
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        // The identity check matches only the bound button, so other views get only the base
        // handling.
        if (v === vb.btnSendAuthCode)
            viewCallback.onSendAuthCode()
    }

    interface Callback: BaseViewDelegateCallback {

        fun onSendAuthCode()

    }

}
