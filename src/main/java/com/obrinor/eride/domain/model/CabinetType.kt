/*
 * Cabinet category with a string code, equal to its @Json name, and the title of its list page.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

import java.io.Serializable

/**
 * Return uses code "3" here but 2 in CabinetIntent, so the two codes don't match.
 */
sealed class CabinetType(val code: String, val listPageTitle: String) : Serializable {
    // 换电
    @Json(name = "1")
    data object Replace : CabinetType("1", "换电柜列表")

    // 门店
    @Json(name = "2")
    data object Store : CabinetType("2", "门店列表")

    // 还电
    @Json(name = "3")
    data object Return : CabinetType("3", "还电柜列表")

}
