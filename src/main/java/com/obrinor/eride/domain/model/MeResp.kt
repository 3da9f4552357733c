/*
 * User profile together with its integer activity counts and paiElectricQuantity.
 */
package com.obrinor.eride.domain.model

data class MeResp(
    val user: UserProfile,
    val released: Int,
    val collect: Int,
    val attention: Int,
    val fans: Int,
    val paiElectricQuantity: Int,
)
