/*
 * Form state for adding a timed member to a vehicle; carId is sent as JSON key ebickId.
 */
package com.obrinor.eride.domain.argument

import com.squareup.moshi.Json

data class TimeMemberReq(
    @Json(name = "ebickId")
    var carId: Long,
    var name: String = "",
    var mobile: String = "",
    var days: Int = 1,
) {
    /**
     * True only when carId is positive and both name and mobile are non-blank.
     */
    fun isCanSave() = carId > 0 && name.isNotBlank() && mobile.isNotBlank()
}
