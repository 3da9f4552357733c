/*
 * Names a family member by mobile or consumerId, and both default to null.
 */
package com.obrinor.eride.domain.argument

data class FamilyMemberConfigReq(
    val imei: String,
    val mobile: String? = null,
    val consumerId: Long? = null
)
