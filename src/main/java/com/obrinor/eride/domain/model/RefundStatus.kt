/*
 * Refund states that Moshi reads from the strings "0" to "3"; each keeps the same number in code.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

enum class RefundStatus(val code:Int){
    @Json(name = "0")
    NOT_REFUND(0),
    @Json(name = "1")
    REFUNDING(1),
    @Json(name = "2")
    REFUNDED(2) ,
    @Json(name = "3")
    REJECTED(3)
}
