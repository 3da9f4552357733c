/*
 * Turns any error from a proxied network call into an ApiException for the caller to show, or into
 * null when the error has already been handled here with a dialog. ApiExceptions are matched on
 * their error code. A disabled user starts a silent reload of the current user, while a
 * logged-out, permission, token or user-parse error opens a confirm dialog on the top activity
 * whose confirm button logs out. Other throwables are sorted by type into socket,
 * network-unavailable, parse, IO or unknown LogicError codes, and their stack trace is printed.
 */
package com.obrinor.eride.core.proxy.subscriber

import android.net.ParseException
import retrofit2.HttpException
import com.kelin.apiexception.ApiException
import com.kelin.apiexception.ApiException.ApiError
import com.kelin.logger.Logger
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.getString
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.LogicError
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.tools.AppLayerErrorCatcher
import com.obrinor.eride.util.StyleHelper
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import org.json.JSONException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketException
import java.net.UnknownHostException

object NetErrorHandler {

    /**
     * The branch order matters because InterruptedIOException, SocketException and
     * UnknownHostException are all IOExceptions and would otherwise fall into the generic IO
     * branch. For example, a SocketTimeoutException is an InterruptedIOException, so it maps to
     * LogicError.SocketException and not to NetworkError.
     */
    fun handProxyError(e: Throwable): ApiException? {
        return when {
            e is ApiException -> {
                when {
                    e.hasError(LogicError.UserInfoDisabled) -> {
                        handleUserInfoDisabled(e)
                        e
                    }
                    e.hasError(LogicError.LoggedOut) -> {
                        handleLoggedOutError(e)
                        // Null tells the caller there is nothing more to show, because the dialog
                        // has already been opened.
                        null
                    }
                    e.hasError(LogicError.PermissionError, LogicError.TokenInvalid, LogicError.ParserUserFailed) -> {
                        handlePermissionError(e)
                        null
                    }
                    // The incoming exception is replaced by a new one built only from
                    // LogicError.ArgumentError.
                    e.hasError(LogicError.ArgumentError) -> ApiException(LogicError.ArgumentError)
                    else -> {
                        printError(e)
                        return e
                    }
                }
            }
            e is InterruptedIOException || e is SocketException -> {
                printError(e, "TimeOut Exception")
                ApiException(LogicError.SocketException)
            }
            // GaiException is matched by its simple class name, not by type.
            e is HttpException || e is UnknownHostException || "GaiException" == e.javaClass.simpleName -> {
                printError(e, "Http Exception")
                ApiException(LogicError.NetworkUnavailable)
            }
            // Covers Moshi, org.json and android.net parse failures, and keeps the original
            // throwable as the cause.
            e is JsonDataException || e is JsonEncodingException || e is JSONException || e is ParseException -> {
                printError(e, "ParseException Exception")
                ApiException(LogicError.ResultError, e)
            }
            e is IOException -> {
                printError(e, "IOException Exception")
                ApiException(LogicError.NetworkError, e)
            }
            else -> {
                printError(e, "UNKNOWN Exception")
                ApiException(LogicError.UnknownError, e)
            }
        }
    }

    private fun handleLoggedOutError(ex: ApiException) {
        try {
            // The confirm dialog has no negative-button text. Only the positive button's action
            // calls AppModule.logOut().
            StyleHelper.showConfirmDialogOnSure(AppModule.requireStackTopActivity(), getString(R.string.warn), ex.displayMessage, null, getString(R.string.re_register)) {
                AppModule.logOut()
            }
        } catch (e: Exception) {
            printError(e, "handlePermissionError")
            AppLayerErrorCatcher.throwException(e)
        }
    }

    private fun printError(e: Throwable, prefix: String? = null) {
        // The separator line is logged only when a prefix is given. The stack trace is always
        // printed.
        if (null != prefix)
            Logger.system()?.e("==========$prefix")
        e.printStackTrace()
    }

    private fun handleUserInfoDisabled(ex: ApiException) {
        // Reloads the current user through API.AUTH.getMe() without a toast, whatever the result.
        ProxyFactory.createProxy { API.AUTH.getMe() }
                .setNotToast().request()
    }

    /**
     * 处理非法访问的错误
     */
    private fun handlePermissionError(ex: ApiException) {
        try {
            StyleHelper.showConfirmDialogOnSure(AppModule.requireStackTopActivity(), getString(R.string.security_tip), ex.displayMessage, null, getString(R.string.log_back_in)) {
                AppModule.logOut()
            }
        } catch (e: Exception) {
            printError(e, "handlePermissionError")
            AppLayerErrorCatcher.throwException(e)
        }
    }

}

/**
 * 如果[errors] 中的[ApiError] 有一个等于[ApiException.errCode]则返回true
 */
private fun ApiException.hasError(vararg errors: ApiError) = errors.any { it.code == errCode }
