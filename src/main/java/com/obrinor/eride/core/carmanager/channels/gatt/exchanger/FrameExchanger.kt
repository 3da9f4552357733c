package com.obrinor.eride.core.carmanager.channels.gatt.exchanger

import javax.security.auth.Destroyable

/**
 * Frame 帧交换
 *
 * 用于发送一组数据帧并接收对应的响应
 */
interface FrameExchanger<F> : Destroyable {

    /**
     * 仅发送 Frame
     */
    fun justSendFrameSync(frame: F): Boolean

    /**
     * 仅写入
     *
     * @param frame 要写入的内容
     *
     * @return 返回写入结果
     */
    @Throws(InterruptedException::class)
    fun justWrite(frame: F): Boolean

    /**
     * 发送 Frame
     */
    fun sendFrame(frame: F, listener: ((Boolean) -> Unit)? = null)

    /**
     * 发送 Frame
     */
    fun sendFrame(frame: F, listener: (F?, Exception?) -> Unit)

    /**
     * 发送数据帧并会阻塞等待
     *
     * @return 返回接收到的结果
     */
    fun sendFrameSync(frame: F): F
}
