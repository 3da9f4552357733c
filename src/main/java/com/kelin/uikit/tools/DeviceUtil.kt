/*
 * Adds an internal Context extension that returns the system ConnectivityManager service.
 * DeviceUtil reads the screen size and action bar height, opens the dialer, and checks for
 * installed packages, a camera flash and a network connection.
 */
package com.kelin.uikit.tools

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.TypedValue
import com.kelin.uikit.UIKit

/**
 * **Description**:设备相关工具
 */

internal fun Context.getConnectivityManager(): ConnectivityManager {
    return getSystemService(ConnectivityManager::class.java)!!
}

object DeviceUtil {

    /**
     * 获取屏幕宽度的[ratio]倍（像素）。
     */
    fun getScreenWidth(context: Context, ratio: Number = 1): Int = getScreenWidthF(context, ratio).toInt()

    fun getScreenWidthF(context: Context, ratio: Number = 1): Float =
        context.resources.displayMetrics.widthPixels * ratio.toFloat()

    /**
     * 获取屏幕高度的[ratio]倍（像素）。
     */
    fun getScreenHeight(context: Context, ratio: Number = 1): Int = getScreenHeightF(context, ratio).toInt()

    fun getScreenHeightF(context: Context, ratio: Number = 1): Float =
        context.resources.displayMetrics.heightPixels * ratio.toFloat()

    /**
     * 获取当前主题中ActionBar（标题栏）的高度。
     */
    fun getActionBarHeight(context: Context): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
        } else 0
    }

    /**
     * 打开拨号页面并填入电话号码，由用户确认后拨打。
     */
    fun callPhone(context: Context?, phone: String?) {
        context?.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone.orEmpty()}")).apply {
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    /**
     * 设备是否有闪光灯。
     */
    fun hasSupportFlash(): Boolean =
        UIKit.getContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)

    /**
     * 当前是否连接了可以上网的网络。
     */
    fun isNetworkConnected(): Boolean = UIKit.getContext().getConnectivityManager().run {
        getNetworkCapabilities(activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    fun isPackageInstalled(context: Context, pkg: String): Boolean = try {
        context.packageManager.getPackageInfo(pkg, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
