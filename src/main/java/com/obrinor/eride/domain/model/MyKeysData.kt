/*
 * A Serializable key list carried with a mutable timestamp.
 */
package com.obrinor.eride.domain.model

import java.io.Serializable

data class MyKeysData(
  val myKeys: List<MyKeyItem>,
  var timestamp: Long
) : Serializable
