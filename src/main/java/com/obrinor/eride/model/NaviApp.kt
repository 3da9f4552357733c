/*
 * Enumerates the navigation choices offered to the user: two external map apps and the app's own
 * navigation screen. Each choice carries its package name and a label from string resources, and
 * the package name doubles as the default code. available() filters these choices against the
 * packages installed on the device.
 */
package com.obrinor.eride.model

import android.content.Context
import com.kelin.uikit.tools.DeviceUtil
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.Text
import com.obrinor.eride.util.getString

sealed class NaviApp(pkg: String, override val showText: String, val code: String = pkg) : AppPackages(pkg), Text {
    data object ALi : NaviApp("com.autonavi.minimap", getString(R.string.a_map_name))
    data object BaiDu : NaviApp("com.baidu.BaiduMap", getString(R.string.bai_du_map_name))
    data object AppSelf : NaviApp("com.obrinor.eride", getString(R.string.go_navi_name))

    companion object {

        // The app's own navigation is always offered; third-party map apps only when installed.
        fun available(context: Context): List<NaviApp> =
                listOf(ALi, BaiDu, AppSelf).filter { it is AppSelf || DeviceUtil.isPackageInstalled(context, it.pkg) }
    }
}
