package com.obrinor.eride.domainimpl.token

import android.content.Context

/**
 * Keeps the token in memory and, unless asked to keep it only in memory, in the app's private
 * preferences under [tokenKey], so that it survives a restart.
 */
abstract class SecurePreferencesTokenManager : TokenManager {

    abstract val tokenKey: String

    @Volatile
    private var token: String? = null

    private fun prefs(context: Context) = context.getSharedPreferences("${context.packageName}_token", Context.MODE_PRIVATE)

    override fun saveToken(context: Context, token: String, onlyMemory: Boolean): Boolean {
        this.token = token
        return onlyMemory || prefs(context).edit().putString(tokenKey, token).commit()
    }

    override fun asyncSaveToken(context: Context, token: String, onlyMemory: Boolean) {
        this.token = token
        if (!onlyMemory) prefs(context).edit().putString(tokenKey, token).apply()
    }

    /** An empty string when no one is logged in. */
    override fun getToken(context: Context): String =
        token ?: prefs(context).getString(tokenKey, null).orEmpty().also { if (it.isNotEmpty()) token = it }

    override fun removeToken(context: Context): Boolean {
        token = null
        return prefs(context).edit().remove(tokenKey).commit()
    }

    override fun asyncRemoveToken(context: Context) {
        token = null
        prefs(context).edit().remove(tokenKey).apply()
    }
}
