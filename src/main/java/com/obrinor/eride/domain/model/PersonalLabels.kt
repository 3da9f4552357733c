/*
 * Moshi-decoded set of personal labels, where max caps how many may be selected and the id and
 * label list may be null.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class PersonalLabels(
        @Json(name = "managerLabelId")
        val id: String?,
        /**
         * maxNum 最大可选择数量
         */
        @Json(name = "maxNum")
        val max: Int,
        @Json(name = "labelNameList")
        val labels: List<PersonalLabel>?

)
