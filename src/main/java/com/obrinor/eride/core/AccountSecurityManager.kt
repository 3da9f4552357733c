/*
 * Opens the WebSocket connection and reacts to two server pushes: sign-in on another device and
 * account deregistration. Each push is logged and shown in a tip dialog that carries the pushed
 * message, and `reset` terminates the connection. A single lazily created instance sits behind the
 * companion's `init` and `reset`.
 */
package com.obrinor.eride.core

import com.kelin.logger.Logger
import com.kelin.uikit.getString
import com.obrinor.eride.R
import com.obrinor.eride.core.socket.WsApi
import com.obrinor.eride.util.StyleHelper

class AccountSecurityManager private constructor() {
    private fun init() {
        val wsApi = WsApi.getInstance()
        wsApi.startConnect()
        wsApi.observeAccountOffline {
            Logger.system("UserSecurityManager")?.d("当前账号已在其他设备登录：${it.message}")
            StyleHelper.showAccountSecurityTipDialog(it.message, wsApi.getString(R.string.log_back_in))
        }
        // Handled the same way as the offline push; only the log text and the dialog's button
        // label differ.
        wsApi.observeAccountUnregister {
            Logger.system("UserSecurityManager")?.d("当前账号已注销：${it.message}")
            StyleHelper.showAccountSecurityTipDialog(it.message, wsApi.getString(R.string.re_register))
        }
    }

    private fun reset() {
        WsApi.getInstance().terminate()
    }

    companion object {
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AccountSecurityManager() }

        fun init() {
            instance.init()
        }

        fun reset() {
            instance.reset()
        }
    }
}
