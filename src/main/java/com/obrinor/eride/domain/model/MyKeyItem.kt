/*
 * A Serializable key record decoded by Moshi under renamed JSON fields, with two views derived
 * from it: an address without separators and a typed key kind.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json
import java.io.Serializable

data class MyKeyItem(
  val id: Long?,
  @Json(name = "alias") var keyName: String?,
  val type: Int,
  @Json(name = "directions") val docType: String,
  val deviceType: Int?,
  @Json(name = "device") val address: String?,
  @Json(name = "nfcNumber") val number: Int?,
  @Json(name = "passwordUnlock") val password: String?,
  val pinCode: String? = null,
) : Serializable {
  /** A key the car reports over Bluetooth: no directions and no device type. */
  constructor(id: Long?, keyName: String?, type: Int, address: String?, number: Int?, password: String?, pinCode: String? = null) :
      this(id, keyName, type, "", null, address, number, password, pinCode)

  /**
   * Removes every colon, so "AA:BB:CC" becomes "AABBCC"; a null address stays null.
   */
  val realAddress: String? get() = address?.replace(":", "")


  /**
   * Recomputed on each read from type through CarKeys.requireCodeOf; the result is not cached.
   */
  val keyType: CarKeys
    get() = CarKeys.requireCodeOf(type)

}
