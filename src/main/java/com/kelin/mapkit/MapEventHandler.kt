/*
 * Lets the host app handle work the map module hands back to it: progress dialogs, error toasts,
 * finding the car, requesting the car's location and opening pages. The three Toaster members have
 * default bodies that use StyleHelper and ToastUtil, so an implementer only has to supply the
 * Go-page methods.
 */
package com.kelin.mapkit

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.kelin.apiexception.ApiException
import com.kelin.mapkit.model.GPSLocation
import com.kelin.mapkit.model.MapPoint
import com.obrinor.eride.util.StyleHelper
import com.kelin.proxyfactory.Toaster
import com.kelin.uikit.tools.ToastUtil

/**
 * Map事件处理接口，用以将一些操作回调到主工程处进行处理并绘制相应界面
 */
interface MapEventHandler : Toaster {
    override fun showProgress(context: Context, progressTip: String?) {
        // A null tip falls back to the please_wait string resource, so a progress dialog always
        // has text.
        val tip = progressTip ?: context.getString(R.string.please_wait)
        StyleHelper.showProgress(context, true, tip)
    }

    override fun hideProgress(context: Context) = StyleHelper.hideProgress(context)

    /**
     * Only the exception's displayMessage is shown, as a short toast.
     */
    override fun showFailedToast(e: ApiException) =
        ToastUtil.showShortToast(e.displayMessage)

    // ------------------------------------------------- Go ---------------------------------------------------- //
    /**
     * Go界面， 开始寻车
     */
    fun onFindCar(context: Context)

    /**
     * 请求当前车辆位置信息
     */
    fun startCarLocation(owner: LifecycleOwner, onLocation: (gpsLocation: GPSLocation) -> Unit)

    /**
     * 跳转至POI搜索页面
     */
    fun jumpToPOISearchPage(activity: Activity, onResult: (resultCode: Int, point: MapPoint?) -> Unit)

    /**
     * 跳转到Go轨迹历史列表页
     */
    fun jumpToGoTrackHistoryPage(context: Context, destination: MapPoint? = null)
    // ------------------------------------------------- Go ---------------------------------------------------- //
}
