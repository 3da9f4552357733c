/*
 * Adds an internal Context extension that returns the system ConnectivityManager service.
 */
package com.kelin.uikit.tools

import android.content.Context
import android.net.ConnectivityManager

/**
 * **Description**:设备相关工具
 */

internal fun Context.getConnectivityManager(): ConnectivityManager {
    return getSystemService(ConnectivityManager::class.java)
}
