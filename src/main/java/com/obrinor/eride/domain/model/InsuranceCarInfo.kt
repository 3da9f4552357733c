/*
 * Vehicle model, barcode and nullable battery code sent in the insurance step-two response.
 */
package com.obrinor.eride.domain.model

data class InsuranceCarInfo(val vehicleModel: String, val barcode: String, val batteryCode: String?)
