package com.kelin.mapkit.tools

import androidx.lifecycle.LifecycleOwner
import com.kelin.mapkit.model.AMapLocation

interface Locator {

    companion object {
        /**
         * One shared ALiLocator, created on first access, so its stored fix carries across
         * callers.
         */
        val instance: Locator by lazy { ALiLocator() }
    }

    /**
     * 申请定位权限
     * @param current Any 用来申请权限,Activity对象或Fragment对象
     * @param mustFineLocation Boolean
     * @param grantedListener Function1<Boolean, Unit>
     */
    fun checkPermission(current: Any, mustFineLocation: Boolean = false, grantedListener: (Boolean) -> Unit)

    /**
     * 开始定位，建议传入Fragment或者ViewModel的lifecycle，在onDestory的时候释放资源
     * @param current Any 用来申请权限,Activity对象或Fragment对象
     * @param progress Boolean
     * @param lifecycleOwner LifecycleOwner
     * @param onLocation Function1<AMapLocation?, Unit>
     */
    fun startLocation(current: Any, progress: Boolean, lifecycleOwner: LifecycleOwner, onLocation: (AMapLocation?) -> Unit)

    /**
     * 获取当前定位信息
     */
    val currentLocation: AMapLocation?

}
