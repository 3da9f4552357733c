/*
 * Post author. Most fields may be null, but id is not, and isPositive is the only writable one.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.PublisherLabel

interface IPostPublisher {
    val avatar: String?
    val id: Long
    val nickName: String?
    val label: PublisherLabel?
    val title: String?
    val isMe: Boolean?
    var isPositive: Boolean
}
