/*
 * Turns message types, order types and order state into display strings from string resources. It
 * also adds companion extensions that pick an AppFlavors value by the "zh-CN" key and compare it
 * with CHINA. Each property works its value out again on every read and keeps nothing.
 */
package com.obrinor.eride.util

import com.obrinor.eride.R
import com.obrinor.eride.domain.argument.OrderType
import com.obrinor.eride.domain.croe.AppFlavors
import com.obrinor.eride.domain.model.OrderStatus
import com.obrinor.eride.domain.model.PickWay
import com.obrinor.eride.domain.model.StatefulOrder
import com.obrinor.eride.domain.typemodel.MessageType

/**
 * The `when` covers all three values with no else branch, so a new MessageType constant will not
 * compile until it is mapped here and in noMessageTip.
 */
val MessageType.typeName: String
    get() = getString(
            when (this) {
                MessageType.SYSTEM -> R.string.system_message
                MessageType.CAR -> R.string.car_message
                MessageType.UGC -> R.string.comment_star
            }
    )

val MessageType.noMessageTip: String
    get() = getString(
            when (this) {
                MessageType.SYSTEM -> R.string.you_have_no_system_messages
                MessageType.CAR -> R.string.you_have_no_devices_messages
                MessageType.UGC -> R.string.no_message_tip_ugc
            }
    )

val OrderType.typeName: String
    get() = getString(
            when (this) {
                OrderType.UNCONFIRMED -> R.string.order_type_unconfirmed
                OrderType.NEW -> R.string.order_type_new
                OrderType.DONE -> R.string.order_type_done
                OrderType.ALL -> R.string.all
                OrderType.CANCELED -> R.string.canceled
            }
    )

/**
 * The order of the checks decides the label. An overtime order always reads as canceled, even a
 * presale order in NEW. A presale order in NEW reads as unpaid deposit. NOT_RECEIVE with SELF
 * pickup reads as not picked up. Every other order falls back to orderStatusName.
 */
val StatefulOrder.realOrderStatusName: String
    get() = if (isOverTime) {
        getString(R.string.canceled)
    } else if (isPreSell && orderStatus == OrderStatus.NEW) {
        getString(R.string.unpaid_deposit)
    } else if (orderStatus == OrderStatus.NOT_RECEIVE && pickWay == PickWay.SELF) {
        getString(R.string.not_pickup)
    } else {
        orderStatusName
    }



val AppFlavors.Companion.default: AppFlavors
    get() = get("zh-CN")

/**
 * Each read calls default again, so the "zh-CN" lookup runs every time.
 */
val AppFlavors.Companion.isChinaFlavor: Boolean
    get() = default == AppFlavors.CHINA
