/*
 * Result of an insurance purchase check: whether buying is allowed, plus the agreement items.
 */
package com.obrinor.eride.domain.model

data class GetInsuranceResp(
    val canBuy: Boolean,
    val agreements: List<CommonAgreementItem>
)
