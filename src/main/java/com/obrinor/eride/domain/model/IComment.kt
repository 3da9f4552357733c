/*
 * Comment by a labelled commenter. hasStar and star are var, so a star toggle changes them on the
 * object itself.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.PublisherLabel

interface IComment {
    val commenterAvatar: String
    val commenterId: Long
    val commenterNickName: String
    val label: PublisherLabel
    val commentId: Long
    var hasStar: Boolean
    var star: Int
    val content: String
    val commentTime: String
}
