/*
 * Contract for login and availability checks that report through callbacks.
 */
package com.kelin.uikit.common

import android.content.Context

interface AccountDetector {

    fun afterLogin(context: Context, result: (Boolean) -> Any?)

    fun afterAvailable(context: Context, result: (Boolean, Boolean) -> Any?)
}
