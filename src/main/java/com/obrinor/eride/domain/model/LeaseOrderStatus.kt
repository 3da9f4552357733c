/*
 * Lists the lease order states, each pairing the server code string with a hex colour string for
 * display. Being sealed data objects, every state is a singleton that a when expression can match
 * exhaustively.
 */
package com.obrinor.eride.domain.model

sealed class LeaseOrderStatus(
    val code: String,
    val color: String,
) {
    /**
     * Unreceived and New share amber; Receive, Trade, Vehicle and Under share one blue; Cancel,
     * OverdueReturn and Refunded share grey.
     */
    data object Unreceived : LeaseOrderStatus("UNRECEIVED", "#FAAD14")

    data object Receive : LeaseOrderStatus("RECEIVE", "#0095B6")

    data object Trade : LeaseOrderStatus("TRADE", "#0095B6")

    data object Vehicle : LeaseOrderStatus("VEHICLE", "#0095B6")

    data object Under : LeaseOrderStatus("UNDER", "#0095B6")

    data object New : LeaseOrderStatus("NEW", "#FAAD14")

    data object Overdue : LeaseOrderStatus("OVERDUE", "#FF4D4F")

    data object Complete : LeaseOrderStatus("COMPLETE", "#52C41A")

    data object Cancel : LeaseOrderStatus("CANCEL", "#909399")

    data object OverdueReturn : LeaseOrderStatus("OVERDUERETURN", "#909399")

    data object Refunded : LeaseOrderStatus("REFUNDED", "#909399")

    /** 未知状态 */
    data object Unknown : LeaseOrderStatus("", "#333333")
}
