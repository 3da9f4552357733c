/*
 * Fault report for a cabinet, with its serial sent under the JSON key deviceSn.
 */
package com.obrinor.eride.domain.argument

import com.squareup.moshi.Json

data class CabinetFaultReq(
    @Json(name = "deviceSn") val cabinetSN: String,
    val problemDesc: String, // 问题说明
    val problemImgList: List<String> // 问题图片,多张
)
