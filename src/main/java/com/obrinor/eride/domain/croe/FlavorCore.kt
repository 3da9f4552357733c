package com.obrinor.eride.domain.croe

import com.obrinor.eride.domain.model.DistrictDict
import com.obrinor.eride.domain.typemodel.District

/**
 * What the running flavor decides: whether it is the China flavor, and the dialing district whose
 * rules an account is checked against when no other district was chosen.
 */
object FlavorCore {

    @get:JvmName("isChina")
    val isCN: Boolean
        get() = AppFlavors.isChinaFlavor()

    fun isCN(): Boolean = isCN

    var currentDistrict: District = DistrictDict("+86", "中国", "^(1)\\d{10}$")
}
