/*
 * Switches the status bar icons between dark (light mode, for light page backgrounds) and light
 * (dark mode), and measures the offsets that pages drawn under a transparent status bar need: the
 * status bar height, and that height plus the action bar height for a page with a toolbar.
 */
package com.kelin.uikit.tools.statusbar

import android.app.Activity
import android.content.Context
import androidx.core.view.WindowInsetsControllerCompat
import com.kelin.uikit.tools.DeviceUtil

object StatusBarHelper {

    /**
     * 状态栏亮色模式：深色的状态栏图标及文字，用于浅色背景的页面。
     */
    fun setStatusBarLightMode(activity: Activity) = setLightStatusBar(activity, true)

    /**
     * 状态栏暗色模式：浅色的状态栏图标及文字，用于深色背景的页面。
     */
    fun setStatusBarDarkMode(activity: Activity) = setLightStatusBar(activity, false)

    private fun setLightStatusBar(activity: Activity, light: Boolean) {
        activity.window?.let { window ->
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
        }
    }

    /**
     * 获取状态栏的高度，沉浸式页面的内容需要向下偏移这个距离。
     */
    fun getStatusBarOffsetPx(context: Context): Int {
        val res = context.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /**
     * 获取沉浸式区域（状态栏加标题栏）的高度。
     */
    fun getImmersionOffset(context: Context): Int = getStatusBarOffsetPx(context) + DeviceUtil.getActionBarHeight(context)
}
