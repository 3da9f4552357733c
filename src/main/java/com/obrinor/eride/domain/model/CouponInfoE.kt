@file:JvmName("CouponInfoE")

package com.obrinor.eride.domain.model

/**
 * What the coupon takes off an order of [totalAmount] (cents): its amount, at most the total, and
 * nothing when the order does not reach the coupon's condition.
 */
fun CouponInfo.calculateCouponAmount(totalAmount: Long): Long =
    if (totalAmount < condition) 0L else minOf(amount, totalAmount)
