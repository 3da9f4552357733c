/*
 * Routes the proxy framework's callbacks to the app's UI helpers: errors go to NetErrorHandler,
 * progress shows and hides through StyleHelper, and failed API calls show an error toast.
 */
package com.obrinor.eride

import android.content.Context
import com.kelin.apiexception.ApiException
import com.kelin.proxyfactory.ProxyEventHandler
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.core.proxy.subscriber.NetErrorHandler
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.util.getString

class AppProxyEventHandler : ProxyEventHandler {
    override fun handError(e: Throwable) = NetErrorHandler.handProxyError(e)

    override fun showProgress(context: Context, progressTip: String?) {
        // A null tip falls back to the please_wait string, so the dialog always has text.
        StyleHelper.showProgress(context, text = progressTip ?: getString(R.string.please_wait))
    }

    override fun hideProgress(context: Context) {
        StyleHelper.hideProgress(context)
    }

    override fun showFailedToast(e: ApiException) {
        ToastUtil.showErrorToast(e.displayMessage)
    }
}
