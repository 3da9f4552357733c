package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

/**
 * new: 新订单
 * tosend: 待发货
 * torec: 待收货
 * complete: 已完成
 * userclose: 手动关闭
 * timeclose: 超时关闭
 * refunding: 退款中
 * topaytail: 待支付尾款
 * refunded: 退款完成
 * disable: 冻结
 */
enum class OrderStatus(val status: String) {
    @Json(name = "NEW")
    NEW("NEW"),

    /**
     * 待发货
     */
    @Json(name = "TOSEND")
    NOT_DELIVERY("TOSEND"),

    /**
     * 待收货
     */
    @Json(name = "TOREC")
    NOT_RECEIVE("TOREC"),

    /**
     * 已完成
     */
    @Json(name = "COMPLETE")
    COMPLETE("COMPLETE"),

    /**
     * 已取消，手动关闭
     */
    @Json(name = "USERCLOSE")
    CANCELED("USERCLOSE"),

    /**
     * 已取消，超时关闭
     */
    @Json(name = "TIMECLOSE")
    OVERTIME("TIMECLOSE"),

    /**
     * 待付款 (尾款)
     */
    @Json(name = "TOPAYTAIL")
    WAITING_FINAL_PAYMENT("TOPAYTAIL"),

    /**
     * 退款中
     */
    @Json(name = "REFUNDING")
    REFUNDING("REFUNDING"),

    /**
     * 已退款
     */
    @Json(name = "REFUNDED")
    REFUNDED("REFUNDED"),

    /**
     * 冻结
     */
    @Json(name = "DISABLE")
    DISABLE("DISABLE"),

    /**
     * 未知
     */
    UNKNOWN("");


    val color: String
        get() = when (this) {
            // Every status not listed here or under COMPLETE, including UNKNOWN, shows grey.
            NOT_RECEIVE, NEW, WAITING_FINAL_PAYMENT -> "#0095B6"
            COMPLETE -> "#22D397"
            else -> "#999999"
        }

    val isCanceledStatus get() = this == CANCELED || this == OVERTIME
    /**
     * REFUNDING and DISABLE are not final; only completed, refunded or either kind of closure are.
     */
    val isFinalStatus get() = this == COMPLETE || this == REFUNDED || isCanceledStatus

    companion object {
        fun statusOf(status: String): OrderStatus {
            // Matches the server code in status rather than the enum name; any unrecognised code
            // returns UNKNOWN instead of throwing.
            return values().find { it.status == status } ?: UNKNOWN
        }
    }
}
