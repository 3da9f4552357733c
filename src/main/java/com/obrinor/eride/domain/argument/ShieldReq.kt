/*
 * Shield request for one consumer; Moshi writes userId as shieldConsumerId and state as status.
 */
package com.obrinor.eride.domain.argument

import com.obrinor.eride.domain.Expose
import com.squareup.moshi.Json

data class ShieldReq(
    @Expose(serialize = false, deserialize = false)
    val userNickName: String?,
    @Json(name = "shieldConsumerId") val userId: Long,
    @Json(name = "status") val state: Boolean
)
