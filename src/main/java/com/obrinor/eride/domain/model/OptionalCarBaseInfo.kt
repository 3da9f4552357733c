/*
 * Describes one selectable car, decoded with Moshi and Serializable so it can be passed whole. The
 * single integer from showTestDriveNew is read through derived booleans.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json
import java.io.Serializable

data class OptionalCarBaseInfo(
    val productId: Long,
    val productName: String,
    val showName: String,
    @Json(name = "featureItems")
    val sellingPoints: List<String>?,
    @Json(name = "imgUrl")
    val imageUrl: String?,
    @Json(name = "showTestDriveNew")
    val canTestDriveOrAdviceFlag: Int,
    @Json(name = "showImshop")
    val canBuy: Boolean,
    val qrCodeList: List<QRCodeInfo>,
) : Serializable {

    // 1 -> 预约试驾，2 -> 预约在线咨询
    val canTestDrive: Boolean
        get() = canTestDriveOrAdviceFlag == 1

    val canAdvice: Boolean
        get() = canTestDriveOrAdviceFlag == 2

    /**
     * True for 1 or 2. For example, 2 makes canAdvice and this true but canTestDrive false, and
     * any other value makes all three false.
     */
    val canTestDriveOrAdvice: Boolean
        get() = canTestDriveOrAdviceFlag in 1..2

    /**
     * Null when sellingPoints is null, and an empty list gives an empty string. ["a","b"] gives
     * "a" and "b" on two lines.
     */
    val sellingPointsText
        get() = sellingPoints?.joinToString("\n")
}
