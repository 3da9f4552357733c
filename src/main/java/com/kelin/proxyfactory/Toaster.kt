package com.kelin.proxyfactory

import android.content.Context
import com.kelin.apiexception.ApiException

/**
 * What a proxy hands back to the host app: it turns a failure into the [ApiException] to report
 * (null when the host already dealt with it), and shows or hides the progress dialog and the
 * failure toast.
 */
interface Toaster {

    fun handError(e: Throwable): ApiException?

    fun showProgress(context: Context, progressTip: String?)

    fun hideProgress(context: Context)

    fun showFailedToast(e: ApiException)
}
