/*
 * Car member whose isFamilyMember is always true, with an optional avatar.
 */
package com.obrinor.eride.domain.model

data class CarFamilyMember(
    override val id: Long,
    override val mobile: String,
    val avatar: String?
) : CarMember {
    override val isFamilyMember: Boolean = true
}
