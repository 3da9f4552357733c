/*
 * Handles JPush broadcast callbacks. It logs incoming notifications and hands the extras and
 * message id of an opened one to PushHelper. When an alias or tag operation reports a non-zero
 * error code, the value is kept in the companion object. On the next connect event it is set again
 * and cleared, so each failed value is retried once per connect.
 */
package com.obrinor.eride.core.push

import android.content.Context
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.kelin.logger.Logger
import org.json.JSONObject

class JPushReceiver : JPushMessageReceiver() {

    override fun onNotifyMessageArrived(context: Context, msg: NotificationMessage) {
        super.onNotifyMessageArrived(context, msg)
        Logger.system(TAG)?.i("收到推送通知:$msg")
    }

    override fun onNotifyMessageOpened(context: Context, msg: NotificationMessage) {
        super.onNotifyMessageOpened(context, msg)
        Logger.system(TAG)?.i("点击通知:$msg")
        // Null extras are passed on as null. Extras that are not valid JSON make the JSONObject
        // constructor throw.
        PushHelper.checkTargetPage(msg.notificationExtras?.let { JSONObject(it) }, msg.msgId)
    }

    override fun onAliasOperatorResult(context: Context, msg: JPushMessage) {
        Logger.system(TAG)?.i("别名设置结果:$msg")
        // A non-zero errorCode means the alias was not set, so it is kept for a retry.
        if (msg.errorCode != 0) alias = msg.alias
    }

    override fun onTagOperatorResult(context: Context, message: JPushMessage) {
        Logger.system(TAG)?.i("标签设置结果:$message")
        if (message.errorCode != 0) tags = message.tags
    }

    override fun onConnected(context: Context, isConnect: Boolean) {
        Logger.system(TAG)?.i("推送长连接:${if(isConnect) "已连接" else "已断开"}")
        // Nothing is retried on disconnect. Each value is reset to null after one retry, and the
        // result callbacks store it again if the retry fails too.
        if (isConnect) {
            alias?.let {
                JPushInterface.setAlias(context, 1, it)
                alias = null
            }
            tags?.let {
                JPushInterface.setTags(context, 2, it)
                tags = null
            }
        }
    }

    companion object {
        private const val TAG = "JPushReceiver"

        // Kept here, not in the receiver, as each broadcast gets a new receiver.
        private var alias:String? = null
        private var tags:Set<String>? = null
    }
}
