/*
 * Models an order with a status, and works out its payment deadline by adding overDuration to
 * orderTimeAt and comparing the result with SysTimer's clock. A NEW order counts as overtime once
 * that deadline has passed. This affects justWaitingPay and statusNameColor.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.SysTimer
import com.obrinor.eride.domain.getReadableTimeSpace
import com.obrinor.eride.domain.isIn

/**
 * 包含状态的订单
 */
interface StatefulOrder : ShareableProductProvider {
    val mainId: Long          // 订单id
    val orderStatus: OrderStatus        // 订单的状态
    val depositAmount: Long       // 押金
    val depositDeduction: Long    // 押金抵扣金额
    val mainAmount: Long          // 总金额
    val usePointsCount: Long     // 使用的积分金额
    val orderTimeAt: Long         // 下单时间
    val overDuration: Long        // 下单超时时间
    val isOptional: Boolean
    val canPayBalance: Boolean  //是否能使用余额和积分抵扣
    val isPreSell: Boolean
    val orderStatusName: String //订单状态
    val skuList: List<OrderSkuItem>   // 订单的配件款式

    val isOverTime: Boolean
        get() = orderStatus == OrderStatus.NEW && overTimeDuration <= 0

    val justWaitingPay: Boolean
        get() = orderStatus == OrderStatus.NEW && !isOverTime

    /**
     * Milliseconds left before the deadline, negative once it has passed; e.g. orderTimeAt 1000,
     * overDuration 900 and a clock of 2000 give -100, so isOverTime is true.
     */
    val overTimeDuration: Long
        get() = orderTimeAt + overDuration - SysTimer.currentTimeMillis()

    val overDurationStr: String
        get() = getReadableTimeSpace(SysTimer.currentTimeMillis(), orderTimeAt + overDuration)

    /**
     * A NEW order past its deadline shows OVERTIME's color even though orderStatus is still NEW.
     */
    val statusNameColor: String
        get() = if (isOverTime) OrderStatus.OVERTIME.color else orderStatus.color

    val isNotPayment: Boolean
        get() = orderStatus.isIn(OrderStatus.NEW, OrderStatus.OVERTIME, OrderStatus.CANCELED)


    val pickWay: PickWay        // 取货方式
}
