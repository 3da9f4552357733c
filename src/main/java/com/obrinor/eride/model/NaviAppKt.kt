/*
 * Starts navigation to a destination through the chosen map app. Each NaviApp branch builds its
 * own request: an AMap SDK call, a Baidu URI intent aimed at the Baidu package, or the in-app
 * GoActivity. When a last known location exists, the external apps get a route from it; otherwise
 * they get navigation to the target alone. Launch failures show an alert toast.
 */
package com.obrinor.eride.model

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.NaviPara
import com.amap.api.maps.model.RoutePara
import com.kelin.uikit.tools.DeviceUtil
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.emptyToPlaceholder
import com.obrinor.eride.domain.model.MapPoint
import com.obrinor.eride.domain.model.NaviDestination
import com.obrinor.eride.domain.parseInt
import com.obrinor.eride.ui.map.go.GoActivity
import com.obrinor.eride.util.map.Locator
import com.obrinor.eride.util.toLatLng

/**
 * Uses the application context from AppModule, so callers need no context of their own.
 */
val AppPackages.isInstalled: Boolean
    get() = DeviceUtil.isPackageInstalled(AppModule.context, pkg)

// Version name with the dots removed, e.g. "8.3.0" -> 830; 0 if it can't be read.
fun NaviApp.getAppVersion(context: Context): Int =
        context.packageManager.getPackageInfo(pkg, 0)
                ?.versionName?.trim()?.replace(".", "")?.trim()?.parseInt() ?: 0

fun NaviApp.startNavigation(context: Context, destination: NaviDestination) {
    when (this) {
        NaviApp.ALi -> try {
            // When lastLocation is null, run is skipped and the elvis branch opens navigation that
            // knows only the target.
            Locator.lastLocation?.run {
                val routePara = RoutePara().apply {
                    // A destination that is not a MapPoint throws ClassCastException here, which
                    // ends in the catch below.
                    endPoint = (destination as MapPoint).toLatLng()
                    endName = destination.destination.emptyToPlaceholder("终点")
                    startPoint = toLatLng()
                    startName = "当前位置"
                }
                AMapUtils.openAMapDrivingRoute(routePara, context)
            } ?: run {
                val naviPara = NaviPara().apply {
                    targetPoint = (destination as MapPoint).toLatLng()
                }
                AMapUtils.openAMapNavi(naviPara, context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showAlertToast(R.string.operation_failed)
        }
        // The value 830 is version name "8.3.0" with the dots removed by getAppVersion. An
        // unreadable version gives 0 and is therefore rejected.
        NaviApp.BaiDu -> if (getAppVersion(context) < 830) {
            ToastUtil.showAlertToast("百度地图App版本过低~")
        } else {
            try {
                // run is called on the nullable location, so this is null inside the block when
                // there is no fix, and the shorter navi URI is chosen.
                Locator.lastLocation.run {
                    // Baidu map URIs take BD-09 coordinates, so the destination is converted
                    // before its latitude and longitude are inserted.
                    val bd09ll = destination.toBD09()
                    val str = if (this == null)
                        "baidumap://map/navi?location=${bd09ll.latitude},${bd09ll.longitude}&mode=driving&target=1"
                    else "baidumap://map/direction?" + "destination=name:${Uri.encode(destination.destination)}|latlng:${bd09ll.latitude},${bd09ll.longitude}&" +
                            "origin=name:当前位置" + "|latlng:${latitude},${longitude}&mode=driving&target=1"
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(str)).apply {
                        // The new-task flag lets the launch work even when the context is not an
                        // Activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // Setting the package limits the intent to Baidu Maps, so no other app can
                        // handle the URI.
                        `package` = this@startNavigation.pkg
                    })
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.showAlertToast(R.string.operation_failed)
            }
        }
        // In-app navigation gets the destination as it is, with no location lookup or version
        // check.
        NaviApp.AppSelf -> GoActivity.start(context, destination)
    }
}
