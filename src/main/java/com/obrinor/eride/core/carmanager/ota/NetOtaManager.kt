/*
 * Drives an over-the-air upgrade for the vehicle identified by imei through network API calls, and
 * polls for the upgrade result. Registering a state listener binds a lazily created proxy to the
 * lifecycle owner and sends a first request. Each successful result goes to onNewOtaResult, which
 * passes it to the listener. While an upgrade is still in progress, it schedules a delayed message
 * that handleJob turns into another proxy request. Polling ends when the listener is cleared,
 * either on failure or when no upgrade remains. Progress listening is not offered, so
 * registerOtaProgressListener returns false.
 */
package com.obrinor.eride.core.carmanager.ota

import android.os.Message

import androidx.lifecycle.LifecycleOwner

import com.kelin.proxyfactory.ActionParameter
import com.kelin.proxyfactory.DataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.core.carmanager.executors.IJobScheduler
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.UpgradeRequest
import com.obrinor.eride.domain.model.OtaProgressState
import com.obrinor.eride.domain.model.OtaState

import io.reactivex.Observable

/**
 * 网络通知升级管理
 */
class NetOtaManager(private val imei: String) : AbsOtaManager() {

    companion object {
        private const val MESSAGE_WHAT_CHECK_OTA_RESULT = 1
    }

    /**
     * Created on first use so that the first request and every later poll share one proxy and its
     * bound success callback.
     */
    private val otaResultCheckProxy: DataProxy<OtaProgressState> by lazy {
        ProxyFactory.createProxy {
            checkUpgradeResult()
        }
    }

    /** The backend's upgrade status code as an [OtaState]; no status is [OtaState.Nothing]. */
    override fun checkUpgradeResult(): Observable<OtaProgressState> {
        return API.LOGIC.checkUpgradeResult(imei).map { OtaProgressState(it.upgradeStatus?.let(OtaState::codeOf)) }
    }

    override fun handleJob(msg: Message) {
        if (msg.what == MESSAGE_WHAT_CHECK_OTA_RESULT) {
            otaResultCheckProxy.request()
        }
    }

    override fun requestUpgrade(scheduledUpgradeTime: Long): Observable<Boolean> {
        return API.LOGIC.requestUpgrade(UpgradeRequest(imei, scheduledUpgradeTime))
    }

    override fun registerOtaProgressListener(
        owner: LifecycleOwner,
        onProgress: (Double) -> Unit
    ) = false

    override fun cancelRequest(): Observable<Boolean> {
        return API.LOGIC.smartUpgradeCancel(imei)
    }

    override fun registerOtaStateChangedListener(
        owner: LifecycleOwner,
        onStateChanged: (OtaProgressState) -> Unit
    ) {
        super.registerOtaStateChangedListener(owner, onStateChanged)
        otaResultCheckProxy.bind(owner)
            .onSuccess(::onNewOtaResult)
            .onFailed {
                // Clearing the listener on failure ends the poll loop, because onNewOtaResult
                // reschedules only while a listener exists.
                onOtaStateChangedListener = null
            }
            .request()
    }

    fun onNewOtaResult(action: ActionParameter, result: OtaProgressState) {
        onOtaStateChangedListener?.invoke(result)
        // A new poll needs both an upgrade in progress and a listener that is still set.
        if (result.hasUpgrading && onOtaStateChangedListener != null) {
            // Poll the upgrade result again after a delay that depends on the current state.
            (job as IJobScheduler).doJobDelay(getQueryDelayedByStatus(result.state), MESSAGE_WHAT_CHECK_OTA_RESULT)
        } else {
            onOtaStateChangedListener = null
        }
    }

    /**
     * For example, Downloading waits 5000 ms before the next poll, Upgrading waits 2000 ms, and
     * any other state waits 1000 ms.
     */
    private fun getQueryDelayedByStatus(status: OtaState) =
        when (status) {
            OtaState.Upgrading -> 2_000L
            OtaState.Downloading -> 5_000L
            else -> 1_000L
        }

}
