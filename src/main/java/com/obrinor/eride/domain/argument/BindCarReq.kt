/*
 * Car-binding request in which the Moshi @Json names map the renamed properties to their JSON
 * keys.
 */
package com.obrinor.eride.domain.argument

import com.squareup.moshi.Json

data class BindCarReq(
    @Json(name = "ebickId") val carId: Long,
    @Json(name = "orgId") val storeId: Long?,
    @Json(name = "consumerName") val realName: String,
    val idCard: String?
)
