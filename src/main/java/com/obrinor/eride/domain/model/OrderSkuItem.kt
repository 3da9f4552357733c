package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.toNoNull
import com.squareup.moshi.Json

/**
 * 订单中商品 sku 子项
 */
data class OrderSkuItem(
    override val id: Long,

    @Json(name = "isEbick")
    val isCar: Boolean,

    override val skuId: Long,

    @Json(name = "pickType")
    override val pickWay: PickWay,

    @Json(name = "skuPropertyNames")
    override val specName: String,

    override val piece: Int,

    @Json(name = "amount")
    override val price: Long,

    @Json(name = "productName")
    override val name: String,

    @Json(name = "option")
    override val isOptional: Boolean,

    override val orderId: Long,

    @Json(name = "skuImgUrl")
    override val imageUrl: String,

    override val productImage: String?,

    @Json(name = "productId")
    override val commodityId: Long,

    @Json(name = "maxAmount")
    private val maxAmount: Long?,

    override val refundStatus: RefundStatus?,

    @Json(name = "refundPiece")
    override val refundedPiece: Int,

    @Json(name = "skuDatas")
    override val skuDataList: List<Specification>,

    @Json(name = "integralTransRatio")
    override val supportPointsRatio: Int
) : OrderSkuInfo {

    /**
     * 最大可退金额，maxAmount 为 null 时转为非空值
     */
    override val maxRefundableAmount
        get() = maxAmount.toNoNull()
}
