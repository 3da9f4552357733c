/*
 * Lists the two account kinds, which Moshi reads and writes as the numeric code strings.
 */
package com.obrinor.eride.domain.typemodel

import com.squareup.moshi.Json

enum class AccountType(val code: Int) {
    @Json(name = "1") Mobile(1),
    @Json(name = "2") Email(2)
}
