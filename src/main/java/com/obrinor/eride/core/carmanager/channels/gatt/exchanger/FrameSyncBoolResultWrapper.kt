/*
 * Holds what a thread blocked in justSendFrameSync is waiting for: a write-success flag or an
 * exception, set from other threads.
 */
package com.obrinor.eride.core.carmanager.channels.gatt.exchanger

/**
 * 接收Frame结果包装
 */
internal data class FrameSyncBoolResultWrapper(
    @set:Synchronized
    var success: Boolean? = null,
    @set:Synchronized
    override var exception: Exception? = null
) : FrameSyncResult {
    /**
     * The setters and this check lock the same instance, so the spinning caller sees values set on
     * other threads.
     */
    @Synchronized
    fun isDone() = success != null || exception != null
}
