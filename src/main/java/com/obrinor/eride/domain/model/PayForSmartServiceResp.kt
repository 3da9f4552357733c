/*
 * Holds renewable cars and renewal rules; agreement and myPoints are mutable, defaulting to null
 * and 0.
 */
package com.obrinor.eride.domain.model

data class PayForSmartServiceResp(
    val canRenewCars: List<CanRenewCarsAndPackages>,
    val renewRules: List<SmartServiceRenewRule>,
    var agreement: CommonAgreementItem? = null,
    var myPoints: Long = 0,
)
