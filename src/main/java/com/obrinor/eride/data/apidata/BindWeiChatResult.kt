/*
 * Carries a success flag plus optional nickname and avatar strings.
 */
package com.obrinor.eride.data.apidata

data class BindWeiChatResult(
    val isSuccess: Boolean,
    val wxNickName: String?,
    val nickName: String?,
    val avatar:String?
)
