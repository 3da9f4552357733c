/*
 * Second insurance step's response: the car's insurance details plus its agreement items.
 */
package com.obrinor.eride.domain.model

data class GetInsuranceStep2Resp(
    val insuranceCarInfo: InsuranceCarInfo,
    val agreements: List<CommonAgreementItem>
)
