/*
 * Refund request whose image list and refund mode are kept in flat string fields.
 */
package com.obrinor.eride.domain.argument

data class ApplyRefundReq(
    val orderDetailId: Long,
    var reason: String = "",
    var refundAmount: Long = 0L,
    var refundNumber: Int = 0,
    var refundDesc: String? = null,
    var refundType: String? = null,
    var describeImage: String? = null
) {
    var describeImageList: List<String>? = null
        set(value) {
            field = value
            // Joins the list with pipes, so [a.jpg, b.jpg] becomes a.jpg|b.jpg, and null clears
            // the field.
            describeImage = value?.joinToString("|")
        }

    fun setOnlyRefund(onlyRefund: Boolean) {
        refundType = if (onlyRefund) "REFUND" else "REFUNDANDGOODS"
    }

    fun isOnlyRefund(): Boolean? {
        // Returns null while refundType is unset and true only for REFUND.
        return refundType?.let { it == "REFUND" }
    }
}
