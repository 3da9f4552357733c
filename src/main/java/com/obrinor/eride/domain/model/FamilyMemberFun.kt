/*
 * Moshi-read permission entry: JSON status becomes editable, switcher becomes authorized, and only
 * authorized can change.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class FamilyMemberFun(val id: Long,
                           @Json(name = "permissionName") val funName: String,
                           @Json(name = "status") val editable: Boolean,
                           @Json(name = "switcher") var authorized: Boolean)
