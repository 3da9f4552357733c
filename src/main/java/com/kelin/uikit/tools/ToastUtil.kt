/*
 * Shows short and long toasts in the framework's toast layout, from any thread (the toast is
 * posted to the main thread). A new toast replaces the one still showing. The error, success and
 * alert toasts are short toasts for those kinds of message. Empty messages show nothing.
 */
package com.kelin.uikit.tools

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.StringRes
import com.kelin.uikit.UIKit
import com.kelin.uikit.databinding.ToastSystemToastLayoutBinding

object ToastUtil {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    private var toast: Toast? = null

    fun showShortToast(msg: CharSequence?) = show(msg, Toast.LENGTH_SHORT)

    fun showShortToast(@StringRes msg: Int) = showShortToast(UIKit.getContext().getString(msg))

    fun showLongToast(msg: CharSequence?) = show(msg, Toast.LENGTH_LONG)

    fun showLongToast(@StringRes msg: Int) = showLongToast(UIKit.getContext().getString(msg))

    fun showErrorToast(msg: CharSequence?) = showShortToast(msg)

    fun showErrorToast(@StringRes msg: Int) = showShortToast(msg)

    fun showSuccessToast(msg: CharSequence?) = showShortToast(msg)

    fun showSuccessToast(@StringRes msg: Int) = showShortToast(msg)

    fun showAlertToast(msg: CharSequence?) = showShortToast(msg)

    fun showAlertToast(@StringRes msg: Int) = showShortToast(msg)

    /**
     * 取消正在显示的Toast。
     */
    fun cancel() {
        handler.post {
            toast?.cancel()
            toast = null
        }
    }

    @Suppress("DEPRECATION")
    private fun show(msg: CharSequence?, duration: Int) {
        if (msg.isNullOrEmpty()) return
        handler.post {
            val context = UIKit.getContext()
            toast?.cancel()
            toast = Toast(context).apply {
                view = ToastSystemToastLayoutBinding.inflate(LayoutInflater.from(context)).apply { message.text = msg }.root
                this.duration = duration
                show()
            }
        }
    }
}
