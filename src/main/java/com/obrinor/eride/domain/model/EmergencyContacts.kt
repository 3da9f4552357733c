/*
 * Serializable emergency contact; Moshi maps the JSON field mobileAreaCode to district, whose
 * Kotlin default is +86.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

import java.io.Serializable

data class EmergencyContacts(
    val id: Long,
    val name: String,
    val mobile: String,
    @Json(name = "mobileAreaCode") val district: String = "+86",
) : Serializable
