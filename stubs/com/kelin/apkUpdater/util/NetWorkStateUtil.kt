// Stand-in for the com.kelin apkUpdater library (not served by the registry).
package com.kelin.apkUpdater.util

import android.content.Context
import android.net.ConnectivityManager

object NetWorkStateUtil {
    /** Whether a network is connected now. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.isConnected == true
}
