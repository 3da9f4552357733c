package com.obrinor.eride.core.carmanager.ota

import androidx.lifecycle.LifecycleOwner
import com.obrinor.eride.domain.model.OtaProgressState
import io.reactivex.Observable

/**
 * 系统需要的OTA管理
 */
interface OtaManager {

    /**
     * 请求升级固件，得到服务端的响应结果
     * @param scheduledUpgradeTime OTA固件升级的时间
     * @return 返回是否请求成功
     */
    fun requestUpgrade(scheduledUpgradeTime: Long = 0): Observable<Boolean>

    /**
     * 取消OTA请求
     * @return 返回是否取消成功
     */
    fun cancelRequest(): Observable<Boolean>

    /**
     * 检查升级结果，用来更新车辆的升级状态。
     *
     * @return 返回升级状态对象；其中会包含对应的升级状态
     */
    fun checkUpgradeResult(): Observable<OtaProgressState>

    /**
     * 注册升级的进展更新。
     *
     * @param owner 用来和监听绑定，当对应的生命周期结束（onDestroy）时，进展更新监听自动注销。
     * @param onProgress 用来更新升级进展的回调。
     * @return 返回是否支持监听进展
     */
    fun registerOtaProgressListener(owner: LifecycleOwner, onProgress: (Double) -> Unit): Boolean

    /**
     * 注册一个监听，用来监听升级的状态变化。
     *
     * @param owner 绑定的生命周期对象，onDestroy时自动注销。
     * @param onStateChanged 状态变化回调。
     */
    fun registerOtaStateChangedListener(owner: LifecycleOwner, onStateChanged: (OtaProgressState) -> Unit)

}
