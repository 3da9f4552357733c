package com.obrinor.eride.domain.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * keyName is mutable, so a key can be renamed in place.
 */
data class MyKeyItem(
  val id: Long?,
  @Json(name = "alias") var keyName: String?,
  val type: Int,
  @Json(name = "directions") val docType: String,
  val deviceType: Int?,
  @Json(name = "device") val address: String?,
  @Json(name = "nfcNumber") val number: Int?,
  @Json(name = "passwordUnlock") val password: String?,
) : Serializable {

  /**
   * Recomputed from type on each read; with no backing field, it is never serialized.
   */
  val keyType: CarKeys
    get() = CarKeys.requireCodeOf(type)

}
