/*
 * Plain data implementation of the District interface, holding a code, name and pattern.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.District

data class DistrictDict(
    override val code: String,
    override val name: String,
    override val pattern: String,
) : District
