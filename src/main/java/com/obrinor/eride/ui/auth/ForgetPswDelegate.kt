/*
 * Drives the forgotten-password entry screen: one input field and a next-step button that passes
 * the entered value to the presenter. Outside the China flavor the same field is used for an
 * email, and only the tip and hint text change. AccountTextWatch keeps the button's enabled state
 * in step with the field. The presenter can prefill the field through setInitMobile.
 */
package com.obrinor.eride.ui.auth

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.domain.croe.AppFlavors
import com.obrinor.eride.tools.textwatch.AccountTextWatch
import com.obrinor.eride.util.isChinaFlavor
import androidx.viewbinding.ViewBinding

class ForgetPswDelegate : BaseViewDelegate<ForgetPswDelegate.Callback, ViewBinding>() {

    override val rootLayoutId: Int = R.layout.fragment_forget_psw

    /**
     * All spaces are removed, so "123 4567" becomes "1234567"; an email entered in this field is
     * stripped the same way.
     */
    internal fun getCurrentMobile() = containerView.findViewById<AppCompatEditText>(R.id.etPhoneNumber).text.toString().replace(" ", "")

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        if (!AppFlavors.isChinaFlavor) {
            containerView.findViewById<TextView>(R.id.tvTips).setText(R.string.please_input_bound_email)
            containerView.findViewById<AppCompatEditText>(R.id.etPhoneNumber).setHint(R.string.please_input_your_email)
        }
        // The watcher's callback reports whether the input is acceptable, and the next-step button
        // is enabled or disabled to match; the clear icon is handed to the watcher as well.
        AccountTextWatch(
            containerView.findViewById<AppCompatEditText>(R.id.etPhoneNumber),
            containerView.findViewById<AppCompatImageView>(R.id.ivPhoneNumberClear)
        ) { _, enabled -> containerView.findViewById<Button>(R.id.btnNextStep).isEnabled = enabled }
        bindClickEvent(containerView.findViewById<Button>(R.id.btnNextStep))
    }



    /**
     * The cursor goes to the end of the prefilled text, falling back to 0 if text is null, and the
     * field takes focus.
     */
    internal fun setInitMobile(mobile: String){
        containerView.findViewById<AppCompatEditText>(R.id.etPhoneNumber).run {
            setText(mobile)
            setSelection(text?.length?: 0)
            requestFocus()
        }
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            // The value passed on is the space-stripped one from getCurrentMobile, not the raw
            // field text.
            R.id.btnNextStep -> viewCallback.onFindPsw(getCurrentMobile())
        }
    }

    interface Callback : BaseViewDelegate.BaseViewDelegateCallback {
        fun onFindPsw(mobile: String)
    }
}
