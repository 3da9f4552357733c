/*
 * Insurance policy details decoded by Moshi, with the JSON fields name and certificateNumber
 * mapped to beneficiary and idCard; batteryCode is the only nullable field.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.InsuranceStatus
import com.squareup.moshi.Json

data class MyInsuranceInfo(
  val policyNumber: String,
  val insureStartTime: String,
  val insureEntTime: String,
  @Json(name = "name") val beneficiary: String,
  @Json(name = "certificateNumber") val idCard: String,
  val mobile: String,
  val vehicleModel: String,
  val batteryCode: String?,
  val barcode: String,
  val claimUrl: String,
  val status: InsuranceStatus
)
