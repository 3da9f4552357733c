/*
 * Prefill data for an optional order: an agreement and the buyer's name and mobile, each nullable.
 */
package com.obrinor.eride.domain.model

data class CreateOptionalOrderInitData(
    val agreement: CommonAgreementItem?,
    val buyerName: String?,
    val buyerMobile: String?
)
