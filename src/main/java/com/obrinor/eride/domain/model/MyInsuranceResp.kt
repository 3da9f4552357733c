/*
 * Pairs the insurance data with its list of agreement items.
 */
package com.obrinor.eride.domain.model

data class MyInsuranceResp(
  val insuranceData: MyInsuranceData,
  val agreements: List<CommonAgreementItem>,
)
