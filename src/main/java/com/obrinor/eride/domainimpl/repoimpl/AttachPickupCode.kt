/*
 * Writes each received pickup code into the one order detail held from construction and returns
 * that same object, so a later code overwrites an earlier one.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.domain.model.OrderDetail
import com.obrinor.eride.domain.model.PickupCode

import io.reactivex.functions.Function

internal class AttachPickupCode(private val detail: OrderDetail) :
    Function<PickupCode, OrderDetail> {
    override fun apply(code: PickupCode) = detail.apply {
        pickupCode = code
    }
}
