/*
 * Contract for one notification entry; all properties except id and isUnread are nullable, and
 * isUnread alone is writable.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.MessageType

interface MessageNotification {
    val id: Long
    val type: MessageType?
    val title: String?
    val subTitle: String?
    val time: String?
    val content: String?
    val imageUrl: String?
    val avatar: String?
    val targetPost: MessagePost?
    val extras: Map<String, Any?>?
    var isUnread: Boolean
}
