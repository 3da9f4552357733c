/*
 * Fixed set of lease order filters, each pairing a display label with a request code.
 */
package com.obrinor.eride.domain.argument

import java.io.Serializable

/**
 * Every case is a data object, so each is a singleton that keeps its identity after Java
 * serialization.
 */
sealed class LeaseOrderType(val name: String, val code: String) : Serializable {
    data object WaitingPickUp : LeaseOrderType("待取车", "VEHICLE")
    data object UnderLease : LeaseOrderType("骑行中", "UNDER")
    data object Returned : LeaseOrderType("已还车", "COMPLETE")
    data object Overdue : LeaseOrderType("已逾期", "OVERDUE")
    data object All :  LeaseOrderType("全部", "")
}
