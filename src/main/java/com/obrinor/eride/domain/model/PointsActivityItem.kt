/*
 * One points task, mapped by Moshi, with its reward score, the required count and how many times
 * it has been done.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class PointsActivityItem(
        val name: String,
        @Json(name = "note")
        val desc: String?,
        @Json(name = "score")
        val pointsCount: Int,
        @Json(name = "sumCount")
        val total: Int,
        @Json(name = "hadCount")
        val finished: Int,
        @Json(name = "ruleType")
        val intentType: String) {

    /**
     * True once finished reaches total, e.g. hadCount 3 of sumCount 3; a total of 0 also counts as
     * done.
     */
    fun getDone(): Boolean {
        return this.finished >= this.total
    }
}
