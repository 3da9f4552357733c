/*
 * Builds the login view and adapts it to the callback's loginType: SMS keeps the layout defaults,
 * PSW shows the password group, and WX turns the screen into phone binding. The main button is
 * enabled only while AccountTextWatch reports a usable account. Clicks are routed to Callback
 * methods. The main button (except in WX mode) and WeChat login first require the agreement
 * checkbox. If it is unchecked, an animated tip slides in and a handler hides it after 3 seconds.
 * unbindView drops any pending hide.
 */
package com.obrinor.eride.ui.auth

import android.os.Handler
import android.view.View
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.getDp2px
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.tools.KeyBordUtil
import com.obrinor.eride.R
import com.obrinor.eride.domain.croe.AppFlavors
import com.obrinor.eride.domain.typemodel.LoginType
import com.obrinor.eride.domainimpl.getStringText
import com.obrinor.eride.tools.textwatch.AccountTextWatch
import com.obrinor.eride.util.PswHelper
import com.obrinor.eride.util.isChinaFlavor
import kotlinx.android.synthetic.main.fragment_login.*
import androidx.viewbinding.ViewBinding

/**
 * 说明： 登录页面的View
 */
class LoginDelegate : BaseViewDelegate<LoginDelegate.Callback, ViewBinding>() {

    /**
     * Implemented by the presenter. Each user action is reported with the account read through
     * currentAccount.
     */
    interface Callback: BaseViewDelegateCallback {
        fun onLogin(mobile: String, psw: String)
        fun onLoginWithPsw(mobile: String)
        fun onLoginWithWeChat()
        fun onLoginWithQQ()
        fun onLoginWithSina()
        fun onForgetPsw(mobile: String)
        fun onAgreementClick(type: String)
        fun onSwitchEnv()
        /**
         * Read in bindView and again on clicks, so it must be valid as soon as the view is bound.
         */
        val loginType: LoginType
    }

    override val rootLayoutId = R.layout.fragment_login

    /**
     * Only carries the delayed auto-hide of the agreement tip.
     */
    private val handler = Handler()
    /**
     * Set when a show or hide animation starts, so a hide already under way counts as not showing.
     */
    private var agreementShowing = false

    internal val currentAccount: String get(){
        // In the China flavor, spaces are stripped from the phone number, so "138 0013 8000"
        // becomes "13800138000". Other flavors take the text as an email, through getStringText.
        return if (AppFlavors.isChinaFlavor)  etPhoneNumber.text.toString().replace(" ", "") else etPhoneNumber.getStringText()
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // 默认协议提示隐藏
        switchAgreementTip(false)

        PswHelper.bind(etPsw, ivPswEye)

        // Clicks on these views reach onViewClick below.
        bindClickEvent(tvLoginWithPsw, btnOperation,ivWeChat, ivQQ, ivSina)

        rtvAgreement.setOnLinkClickListener {
            viewCallback.onAgreementClick(it)
        }

        if (!AppFlavors.isChinaFlavor) {
            etPhoneNumber.setHint(R.string.please_input_your_email)
        }

        AccountTextWatch(etPhoneNumber,ivPhoneNumberClear){
            // isOk turns the login button on or off on each text change.
            _, isOk -> btnOperation.isEnabled = isOk
        }

        val loginType =  viewCallback.loginType
        // Third-party login icons appear only in the China flavor and never while binding a phone
        // after WeChat.
        gThirdLogin.setVisibleOrGone(AppFlavors.isChinaFlavor && loginType != LoginType.WX)
        if (loginType == LoginType.PSW) {
            gPsw.visibility = View.VISIBLE
            btnOperation.text = getString(R.string.login)
            // In PSW mode this link becomes forget-password, which onViewClick relies on.
            tvLoginWithPsw.text = getString(R.string.forget_psw)
            tvAuthTitle.text = getString(R.string.welcome_login)
        }else if (loginType == LoginType.WX) {
            tvAuthTitle.text = getString(R.string.bind_phone_number)
            gAgreement.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the layout spacing while hiding the link.
            tvLoginWithPsw.visibility = View.INVISIBLE
        }
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when(v.id){
            R.id.btnOperation -> {
                KeyBordUtil.hideSoftKeyboard(etPhoneNumber)
                // WX mode hides the agreement group, so no checkbox is required there.
                if (viewCallback.loginType != LoginType.WX && !cbAgreement.isChecked) {
                    switchAgreementTip(true)
                }else{
                    viewCallback.onLogin(currentAccount,etPsw.text.toString()) // 登录
                }
            }
            R.id.ivWeChat -> {
                if (cbAgreement.isChecked) {
                    KeyBordUtil.hideSoftKeyboard(etPhoneNumber)
                    viewCallback.onLoginWithWeChat() // 微信登录
                }else{
                    switchAgreementTip(true)
                }
            }
            // In SMS mode this view switches to password login. In any other mode it opens
            // forgot-password.
            R.id.tvLoginWithPsw -> if (viewCallback.loginType == LoginType.SMS) viewCallback.onLoginWithPsw(currentAccount) else viewCallback.onForgetPsw(currentAccount)   // 校验账号，输入密码
            R.id.ivQQ -> viewCallback.onLoginWithQQ()  // QQ登录
            R.id.ivSina -> viewCallback.onLoginWithSina()  // 微博登录
        }
    }

    fun updateMobile(newMobile: String?) {
        etPhoneNumber.setText(newMobile)
        // Puts the cursor after the new text. Null text gives position 0.
        etPhoneNumber.setSelection(etPhoneNumber.text?.length?:0)
        etPhoneNumber.requestFocus()
    }

    private fun switchAgreementTip(show: Boolean) {
        // If the tip is already visible, this only restarts the 3-second timer, so repeated taps
        // keep it up without replaying the animation.
        if (show && agreementShowing){
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({  switchAgreementTip(false)  }, 3000)
        }else{
            // Showing overshoots into place. Hiding pulls back and slides up 30dp while fading
            // out.
            val interpolator = if (show) OvershootInterpolator() else AnticipateInterpolator()
            ViewCompat.animate(tvAgreementTip)
                .setDuration(300)
                .alpha(if (show) 1f else 0f)
                .setInterpolator(interpolator)
                .translationY(if (show) 0f else -30.getDp2px().toFloat())
                .setListener(object : ViewPropertyAnimatorListener{
                    override fun onAnimationStart(view: View) {
                        agreementShowing = show
                    }
                    override fun onAnimationEnd(view: View) {
                    }
                    override fun onAnimationCancel(view: View) {
                    }
                }).start()

            // Each show schedules its own hide after 3 seconds.
            if (show){
                handler.postDelayed({  switchAgreementTip(false)  }, 3000)
            }
        }
    }


    override fun unbindView() {
        super.unbindView()
        // Removes pending auto-hide posts so they do not animate views after unbinding.
        handler.removeCallbacksAndMessages(null)
    }
}
