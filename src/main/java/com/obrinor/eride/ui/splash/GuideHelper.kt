package com.obrinor.eride.ui.splash

import android.content.Context

/**
 * Remembers whether the guide has been shown: the first start of the app shows it, and opening
 * the app from the guide marks it as seen.
 */
object GuideHelper {
    private const val SP_NAME = "guide"
    private const val KEY_FIRST_OPEN = "key_first_open"

    fun isFirstOpen(context: Context): Boolean =
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(KEY_FIRST_OPEN, true)

    fun setNotFirstOpen(context: Context?) {
        context?.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)?.edit()?.putBoolean(KEY_FIRST_OPEN, false)?.apply()
    }
}
