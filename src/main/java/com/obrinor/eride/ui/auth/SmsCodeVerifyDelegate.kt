/*
 * Draws the SMS code entry screen and passes user actions to its Callback. The Callback also
 * supplies the mobile number and verify type shown in the header. A countdown started in bindView
 * makes the resend link show the seconds left until the count reaches zero. onSmsCodeResent
 * disables the link and restarts the count, and onSmsCodeVerifyFailed clears the entry for another
 * try.
 */
package com.obrinor.eride.ui.auth

import android.view.View
import android.widget.TextView

import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.tools.KeyBordUtil
import com.obrinor.eride.R
import com.obrinor.eride.domain.croe.AppFlavors
import com.obrinor.eride.modeltype.VerifyType
import com.obrinor.eride.util.formatToMobile
import com.obrinor.eride.util.isChinaFlavor
import com.obrinor.eride.util.Timers
import com.obrinor.eride.widget.verify.VerifyCodeView
import androidx.viewbinding.ViewBinding

class SmsCodeVerifyDelegate : BaseViewDelegate<SmsCodeVerifyDelegate.Callback, ViewBinding>() {

    override val rootLayoutId: Int = R.layout.fragment_sms_code_verify

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // The MODIFY_PSW type gets its own title, and every other type shows the generic code-sent
        // title.
        containerView.findViewById<TextView>(R.id.tvAuthTitle).text = if (viewCallback.verifyType === VerifyType.MODIFY_PSW)
            getString(R.string.modify_psw) else getString(R.string.verify_code_sent_to)
        // Only the China flavor reformats the number with formatToMobile; other flavors show it as
        // given.
        val mobile = if (AppFlavors.isChinaFlavor())
            viewCallback.mobile.formatToMobile
        else
            viewCallback.mobile
        containerView.findViewById<TextView>(R.id.tvPhoneNumber).text = if (viewCallback.verifyType === VerifyType.MODIFY_PSW)
            getString(R.string.has_been_sent_to_s, mobile) else mobile
        // This listener fires on each change, but only a finished code hides the keyboard and is
        // passed on to onInputDone.
        containerView.findViewById<VerifyCodeView>(R.id.vcSmsCode).setOnVerifyCodeChangedListener { verifyCode, isInputDone ->
            if (isInputDone) {
                KeyBordUtil.hideSoftKeyboard(containerView.findViewById<VerifyCodeView>(R.id.vcSmsCode))
                viewCallback.onInputDone(verifyCode)
            }
        }
        startTimer()
        bindClickEvent(containerView.findViewById<View>(R.id.tvResend))
    }

    override fun onStart() {
        // input() on the code view is called 500 ms after start, not at once.
        postDelayed(500) {
            containerView.findViewById<VerifyCodeView>(R.id.vcSmsCode).input()
        }
    }

    private fun startTimer() {
        Timers.startTimer {
            containerView.findViewById<TextView>(R.id.tvResend).run {
                // A tick of 0 ends the count and re-enables resend; for example, a tick of 42
                // shows "42s".
                if (it == 0L) {
                    isEnabled = true
                    text = getString(R.string.resend)
                } else
                    text = "${it}s"
            }
        }
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.tvResend -> viewCallback.onResendSmsCode()
        }
    }

    internal fun onSmsCodeResent() {
        containerView.findViewById<TextView>(R.id.tvResend).run {
            isEnabled = false
            startTimer()
        }
    }

    fun onSmsCodeVerifyFailed() {
        containerView.findViewById<VerifyCodeView>(R.id.vcSmsCode).run {
            animClear()
            KeyBordUtil.showSoftKeyboard(this)
        }
    }

    interface Callback : BaseViewDelegate.BaseViewDelegateCallback {

        fun onInputDone(smsCode: String)

        fun onResendSmsCode()

        val mobile: String

        val verifyType: VerifyType
    }
}
