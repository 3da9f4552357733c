/*
 * Holds the reply frame or exception that a thread blocked in sendFrameSync spins on. The caller
 * reads the frame first, so a frame takes precedence over an exception.
 */
package com.obrinor.eride.core.carmanager.channels.gatt.exchanger

import com.obrinor.eride.core.carmanager.channels.gatt.fram.GattFrame

/**
 * 接收Frame结果包装
 */
internal data class FrameSyncResultWrapper(
    @set:Synchronized
    var frame: GattFrame? = null,
    @set:Synchronized
    override var exception: Exception? = null
) : FrameSyncResult {
    /**
     * The setters and this check share the instance lock, so the waiting thread sees values
     * written by the GATT or UI threads.
     */
    @Synchronized
    fun isNotEmpty() = frame != null || exception != null
}
