/*
 * Test-drive form arguments where only the tester mobile is required; Moshi maps several fields to
 * other JSON keys, such as mobile, name, modelName and followPointItems.
 */
package com.obrinor.eride.domain.argument

import com.obrinor.eride.domain.model.AttentionPoint
import com.squareup.moshi.Json

/**
 * Province fields default to empty strings, while city and county fields stay null until set.
 */
data class SaveTestDriveReq(
    @Json(name = "mobile") val testerMobile: String,
    @Json(name = "name") var testerName: String? = null,
    var productId: Long? = null,
    @Json(name = "modelName") var productName: String = "",

    var provinceCode: String = "",
    var provinceName: String = "",
    var cityCode: String? = null,
    var cityName: String? = null,
    var countyCode: String? = null,
    var countyName: String? = null,
    @Json(name = "followPointItems") var attentionPoint: List<AttentionPoint> = emptyList()
)
