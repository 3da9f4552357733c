/*
 * Holds unread push and support message counts plus the latest message summaries, every field
 * nullable.
 */
package com.obrinor.eride.data.apidata

import com.obrinor.eride.domain.model.LastMsg

data class UnreadMessageCountBean(
    val appPushCount: Int?,
    val lastAppPushMsgDes: LastMsg?,
    val supportCount: Int?,
    val lastSupportMsgDesc: LastMsg?,
    val lastDeviceMsgDesc: LastMsg?
)
