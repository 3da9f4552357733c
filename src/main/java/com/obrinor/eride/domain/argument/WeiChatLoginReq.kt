/*
 * Login payload with union id and refresh token; avatar and nickname may be null.
 */
package com.obrinor.eride.domain.argument

import java.io.Serializable

data class WeiChatLoginReq(
    val unionId: String,
    val refreshToken: String,
    val avatar: String?,
    val wxNickName: String?
) : Serializable
