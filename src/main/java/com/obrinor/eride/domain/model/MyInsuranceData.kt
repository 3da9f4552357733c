/*
 * Moshi model: JSON isPay maps to haveInsurance, and insureInfo may be null.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class MyInsuranceData(
  @Json(name = "isPay") val haveInsurance: Boolean,
  @Json(name = "insureInfo") val insuranceInfo: MyInsuranceInfo?
)
