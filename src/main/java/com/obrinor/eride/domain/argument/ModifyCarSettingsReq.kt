package com.obrinor.eride.domain.argument

import com.obrinor.eride.domain.typemodel.FunType

/**
 * param defaults to null and may be omitted; the other fields are required.
 */
data class ModifyCarSettingsReq(
    val funType: FunType,
    val position: Int,
    val type: String,
    val param: String? = null
)
