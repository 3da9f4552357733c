/*
 * Shared SKU contract that derives a points share from price and supportPointsRatio and builds
 * rich-text price strings. Implementers supply both values, and the points fields and formatters
 * recompute from them on each access.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.multiply
import com.obrinor.eride.domain.toRichText
import java.io.Serializable

/**
 * @description 购物车或商品详情中基础的sku信息
 **/
interface SkuBaseInfo : Serializable {
    val skuId: Long
    val price: Long

    val supportPointsRatio: Int
    val supportPointsPercent: Double get() = supportPointsRatio / 100.0
    /**
     * Price 2000 with ratio 50 gives multiply(2000, 0.5), truncated to 1000.
     */
    val supportPointsCount: Long get() = multiply(price, supportPointsPercent).toLong()
    val supportPointsDiscount: Boolean get() = supportPointsCount > 0

    val imageUrl: String
    val name: String
    val specName: String

    // 比例为100时为 积分图标+积分数, 否则为 积分最高可抵X元
    fun getPointsFormatted(amount: Long = price): String {
        // Whether any points text shows is decided from price, even when a different amount is
        // passed.
        return if (supportPointsDiscount && supportPointsRatio != 0) {
            if (supportPointsRatio == 100) {
                "${"&#160;&#160;&#160;".toRichText()}\ue60d${(
                        multiply(
                            amount,
                            supportPointsPercent
                        ).toLong()
                        )}"
            } else {
                "${"&#160;&#160;".toRichText()}${
                    "积分最高可抵${formatPriceToReal(multiply(amount, supportPointsPercent).toLong())}元".toRichText(
                        "#0095B6", 10
                    )
                }"
            }
        } else {
            ""
        }
    }

    /**
     * The points suffix is always computed against the full price.
     */
    fun getPriceFormatted(showPoints: Boolean = true): String {
        return "\ue603${formatPriceToReal(price)}${if (showPoints) getPointsFormatted() else ""}"
    }
}
