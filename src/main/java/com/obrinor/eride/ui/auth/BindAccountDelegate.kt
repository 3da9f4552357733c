/*
 * View side of binding a contact. A text watcher enables the send button only while the input is
 * acceptable for the target account type. A tap on the button passes the input, with every space
 * removed, to the presenter's callback.
 */
package com.obrinor.eride.ui.auth

import android.os.Bundle
import android.view.View
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.databinding.FragmentBindAccountBinding
import com.obrinor.eride.domain.typemodel.AccountType
import com.obrinor.eride.domainimpl.getStringText
import com.obrinor.eride.tools.textwatch.AccountTextWatcher

/**
 * 绑定联系方式界面
 */
class BindAccountDelegate : BaseViewDelegate<BindAccountDelegate.Callback, FragmentBindAccountBinding>() {

    override fun bindView(viewPresenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.bindView(viewPresenter, savedInstanceState)
        bindClickEvent(vb.btnSendAuthCode)
    }

    /**
     * The presenter calls this after the delegate is bound. The watcher's second lambda argument
     * alone decides whether the button is enabled, and the hint follows the account type.
     */
    internal fun setInitialData(targetType: AccountType) {
        AccountTextWatcher(vb.etAccount, vb.ivAccountClear, targetType) { _, isWaterStandard ->
            vb.btnSendAuthCode.isEnabled = isWaterStandard
        }
        when(targetType) {
            AccountType.Mobile -> vb.etAccount.hint = getString(R.string.please_input_your_mobile)
            AccountType.Email ->  vb.etAccount.hint = getString(R.string.please_input_your_email)
        }
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        if (v == vb.btnSendAuthCode) {
            // Every space is removed, so "138 0000 1111" is sent as "13800001111".
            viewCallback.onBindAccount(vb.etAccount.getStringText().replace(" ", ""))
        }
    }

    interface Callback: BaseViewDelegateCallback {
        fun onBindAccount(account: String)
    }
}
