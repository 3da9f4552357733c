/*
 * Test-drive product read from JSON, where modelName fills productName and followPointItems fills
 * attentionPoint, with the product name as its display text.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class TestDriveProductsInfo(
    val productId: Long,
    @Json(name = "modelName")
    val productName: String,
    @Json(name = "followPointItems")
    val attentionPoint: List<AttentionPoint>,//关注点
    val imgItems: List<String>,



) : Text {
    override val showText: String
        get() = productName
}
