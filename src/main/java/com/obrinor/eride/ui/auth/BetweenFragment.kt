/*
 * Presenter for the screen before sign-in, supplying the callback that BetweenDelegate calls. Each
 * real resume leaves experience mode, sends a logout request and clears API state. Choosing
 * experience sets the flag and clears API, then requests an experience session and opens the
 * experience page only on success.
 */
package com.obrinor.eride.ui.auth

import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.EnvConfig
import com.obrinor.eride.Navigator
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.util.StyleHelper

class BetweenFragment : BaseFragmentPresenter<BetweenDelegate, BetweenDelegate.Callback>() {

    /**
     * The callback is created lazily, on its first use, rather than when the fragment object is
     * built.
     */
    override val viewCallback: BetweenDelegate.Callback by lazy { BetweenDelegateCallback() }

    inner class BetweenDelegateCallback : BetweenDelegate.Callback {
        override fun finish() {
            finishActivity()
        }

        override fun login() {
            Navigator.jumpToAuthSMS(requireActivity())
        }

        override fun experience() {
            // The flag is set and API cleared before the request, so the experience call starts
            // from an empty API state.
            AppModule.isExperienceMode = true
            API.clear()
            ProxyFactory.createProxy { API.AUTH.experience() }
                .bind(viewLifecycleOwner)
                .progress(requireActivity())
                .onSuccess {
                    Navigator.jumpToExperiencePage(requireActivity())
                }
                .onFailed { ToastUtil.showErrorToast(it.displayMessage) }
                .request()
        }
        override fun onSwitchEnv() {
            // This check repeats the delegate's debug-only logo visibility, so the dialog cannot
            // open in other builds.
            if (EnvConfig.IS_DEBUG) {
                StyleHelper.showEnvSwitcherDialog(requireActivity())
            }
        }
    }

    override fun onRealResume() {
        super.onRealResume()
        AppModule.isExperienceMode = false
        // The logout result is not observed, and API is cleared right after the request is started
        // without waiting for it.
        ProxyFactory.createProxy{ API.AUTH.logout() }.request()
        API.clear()
    }
}
