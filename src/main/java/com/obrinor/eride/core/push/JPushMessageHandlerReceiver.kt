/*
 * Handles JPush events: it logs notifications that arrive and are opened, and sends opened ones to
 * PushHelper with their extras parsed as JSON. A failed alias or tag result is stored in a field.
 * The next time the long connection reports connected, the stored value is submitted again and the
 * field cleared, so each failure gets one retry per reconnect.
 */
package com.obrinor.eride.core.push

import android.content.Context
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.kelin.logger.Logger
import org.json.JSONObject

class JPushMessageHandlerReceiver : JPushMessageReceiver() {

    companion object {
        private const val TAG = "JPushReceiver"

        /**
         * Alias waiting to be resent; null means nothing is pending. Kept here, not in the receiver,
         * as each broadcast gets a new receiver.
         */
        private var alias: String? = null
        private var tags: Set<String>? = null
    }

    /**
     * 收到推送通知
     */
    override fun onNotifyMessageArrived(context: Context, msg: NotificationMessage) {
        super.onNotifyMessageArrived(context, msg)
        Logger.system(TAG)?.i("收到推送通知:$msg")
    }

    /**
     * 点击通知回调
     */
    override fun onNotifyMessageOpened(context: Context, msg: NotificationMessage) {
        super.onNotifyMessageOpened(context, msg)
        Logger.system(TAG)?.i("点击通知:$msg")
        // If notificationExtras is null, PushHelper receives null rather than a JSONObject.
        PushHelper.checkTargetPage(msg.notificationExtras?.let { JSONObject(it) }, msg.msgId)
    }

    /**
     * 当前别名设置成功、失败、错误码等信息返回的地方
     * @param msg 生务结果，错误码
     */
    override fun onAliasOperatorResult(context: Context, msg: JPushMessage) {
        Logger.system(TAG)?.i("别名设置结果:$msg")
        // A nonzero errorCode marks failure; onConnected resubmits the alias kept here.
        if (msg.errorCode != 0) {
            // 设置失败，长连接恢复后会回调，重新设置
            alias = msg.alias
        }
    }

    /**
     * 当前标签设置结果
     */
    override fun onTagOperatorResult(context: Context, message: JPushMessage) {
        Logger.system(TAG)?.i("标签设置结果:$message")
        if (message.errorCode != 0) {
            // 设置失败，长连接恢复后会回调，重新设置
            tags = message.tags
        }
    }


    override fun onConnected(context: Context, isConnect: Boolean) {
        Logger.system(TAG)?.i("推送长连接:${if (isConnect) "已连接" else "已断开"}")
        if (isConnect) {
            alias?.let { alias ->
                JPushInterface.setAlias(context, 1, alias)
                // Cleared after resubmitting; if this attempt fails too, onAliasOperatorResult
                // stores it again.
                JPushMessageHandlerReceiver.alias = null
            }
            tags?.let { tags ->
                JPushInterface.setTags(context, 2, tags)
                JPushMessageHandlerReceiver.tags = null
            }
        }
    }
}
