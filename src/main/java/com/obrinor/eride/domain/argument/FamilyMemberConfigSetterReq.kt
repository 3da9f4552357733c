/*
 * Groups mobile, imei and FamilyMemberFun list; consumerId stays null unless given.
 */
package com.obrinor.eride.domain.argument

import com.obrinor.eride.domain.model.FamilyMemberFun

data class FamilyMemberConfigSetterReq(
    val mobile: String,
    val imei: String,
    val functionList: List<FamilyMemberFun>,
    val consumerId: Long? = null
)
