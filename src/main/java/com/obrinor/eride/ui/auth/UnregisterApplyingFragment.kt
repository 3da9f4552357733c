/*
 * Hosts UnregisterApplyingDelegate and supplies its callback. A cancel tap sends
 * API.AUTH.cancelUnregister while a progress display is shown. On success, the screen shows a
 * confirmation toast and closes.
 */
package com.obrinor.eride.ui.auth

import android.os.Bundle

import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API

class UnregisterApplyingFragment : BaseFragmentPresenter<UnregisterApplyingDelegate, UnregisterApplyingDelegate.Callback>() {

    /**
     * The callback is created lazily on first access. It is an inner class so it can reach the
     * fragment's context and finishActivity.
     */
    override val viewCallback: UnregisterApplyingDelegate.Callback by lazy { UnregisterApplyingDelegateCallback() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    inner class UnregisterApplyingDelegateCallback : UnregisterApplyingDelegate.Callback {

        override fun onCancelUnregister() {
            // No argument is needed, so the plain createProxy form is used and request() takes
            // none.
            ProxyFactory.createProxy {
                API.AUTH.cancelUnregister()
            }
                    .progress(context)
                    .onSuccess {
                        ToastUtil.showSuccessToast(R.string.unregister_application_canceled)
                        finishActivity()
                    }
                    .request()
        }
    }
}
