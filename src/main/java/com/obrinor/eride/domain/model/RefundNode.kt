/*
 * One step of a refund's progress, read from the field flow; datetime may be null.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class RefundNode(
        @Json(name = "flow")
        val name:String,
        val datetime:Long?
)
