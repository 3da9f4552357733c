/*
 * Carries a car id and a needRefresh flag, both fixed at construction.
 */
package com.obrinor.eride.domain.argument

data class SwitchDefCarReq(val carId: Long, val needRefresh: Boolean)
