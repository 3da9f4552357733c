package com.obrinor.eride.domain.argument

import com.obrinor.eride.domain.model.SettingsItem
import com.obrinor.eride.domain.typemodel.FunType

/**
 * The item being changed, the chosen value's request type and description; param defaults to
 * null and may be omitted.
 */
data class ModifyCarSettingsReq(
    val settings: SettingsItem,
    val position: Int,
    val type: String,
    val desc: String,
    val param: String? = null
) {
    val funType: FunType get() = settings.funType
}
