/*
 * Maps a system message from JSON, renaming receiveId, imgUrl and pushTime to the notification
 * fields, and fixes the remaining fields to constants.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.MessageType
import com.squareup.moshi.Json

data class SystemMessage(
    @Json(name = "receiveId") override val id: Long,		// 系统获取消息标识ID
    override val content: String?,
    @Json(name = "imgUrl") override val imageUrl: String,		// 消息主图标地址
    val receiveStatus: Int,		// 消息状态：0 待阅读，1 已阅读
    override val title: String,
    @Json(name = "pushTime") override val time: String,
    override val extras: Map<String, Any>?,
) : MessageNotification {
    /**
     * Set once from receiveStatus at construction; later changes to isUnread do not update
     * receiveStatus.
     */
    override var isUnread: Boolean = receiveStatus == 0
    override val targetPost: MessagePost? = null
    override val type: MessageType = MessageType.SYSTEM
    override val avatar: String? = null
    override val subTitle: String? = null

}
