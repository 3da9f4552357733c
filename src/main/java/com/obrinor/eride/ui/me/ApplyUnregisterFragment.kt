/*
 * Account unregistration screen: it loads the unregister conditions through API.AUTH as its
 * initial data and passes view events to an inner callback. Confirming the warning dialog requests
 * an unregister SMS code, then opens SMS verification and finishes the host activity. The
 * agreement link shows the agreement HTML from the loaded data on a web page.
 */
package com.obrinor.eride.ui.me

import android.os.Bundle

import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.getString
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.ApplyUnregisterResp
import com.obrinor.eride.domain.typemodel.SmsCodeType
import com.obrinor.eride.modeltype.VerifyType
import com.obrinor.eride.util.StyleHelper

import io.reactivex.Observable

class ApplyUnregisterFragment: CommonFragmentPresenter<ApplyUnregisterDelegate, ApplyUnregisterDelegate.Callback, Any, ApplyUnregisterResp, ApplyUnregisterResp>() {

    override val initialRequestId: Any = defaultAny

    /**
     * The id is ignored, so every load issues the same conditions query.
     */
    override fun getApiObservable(id: Any): Observable<ApplyUnregisterResp> = API.AUTH.queryUnregisterConditions()

    override val viewCallback: ApplyUnregisterDelegate.Callback by lazy { ApplyUnregisterDelegateCallback() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarHelper.setStatusBarLightMode(requireActivity())
    }

    inner class ApplyUnregisterDelegateCallback: CommonDelegateCallbackImpl(), ApplyUnregisterDelegate.Callback {

        override fun onUnregister() {
            StyleHelper.showConfirmDialog(requireActivity(), getString(R.string.warn),
                getString(R.string.delete_account_tip_content),
                getString(R.string.confirm),
                getString(R.string.cancel)) { isCancel ->
                    if (!isCancel) {
                        // The SMS code request runs only after confirmation. Success opens
                        // verification; any failure other than code 1 only shows a toast and keeps
                        // the user here.
                        ProxyFactory.createProxy { API.AUTH.getSmsCode(SmsCodeType.UNREGISTER) }
                            .progress(requireActivity())
                            .onSuccess { gotoVerifySmsCodePage() }
                            .onFailed {
                                // Error code 1 still continues to the SMS verification page
                                if (it.errCode == 1) gotoVerifySmsCodePage()
                                else ToastUtil.showErrorToast(it.displayMessage)
                            }.request()
                    }
                }
        }

        fun gotoVerifySmsCodePage() {
            // Both the success path and error code 1 end here. Verification is launched with the
            // UNREGISTER type and null as the second argument, then the current activity is
            // finished.
            Navigator.jumpToSMSCodeVerifyPage(requireActivity(), null, VerifyType.UNREGISTER)
            finishActivity()
        }

        override fun onCheckAgreement() {
            // initialData stays null until the conditions query delivers, and agreement may be
            // absent; in either case the click does nothing.
            initialData?.agreement?.also {
                Navigator.jumpToCommonWeb(requireActivity(), "", it.title, it.contentHtmlCode)
            }
        }

        override fun finish() {
            // Closes the screen directly, with no confirmation.
            finishActivity()
        }

    }
}
