/*
 * Holds unread message counts for three message categories, all defaulting to zero.
 */
package com.obrinor.eride.domain.model

import java.io.Serializable

data class MessageCount(
    val ugcCount: Int = 0,
    val systemCount: Int = 0,
    val carAlarmCount: Int = 0
) : Serializable
