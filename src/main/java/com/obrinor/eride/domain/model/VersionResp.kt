/*
 * Version-check payload parsed by Moshi; every field is optional, and the JSON key forceupdate
 * maps to forceUpdate.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class VersionResp(
    val fileUrl: String?= null,
    @Json(name = "forceupdate")
    val forceUpdate: Boolean?= null,
    val sign: String?=null,
    val updateContent: String?=null,
    val versionCode: Int?=null,
    val versionName: String?=null
)
