/*
 * Moshi-parsed SOS settings; enabled and ownerName are mutable, and the owner name and contacts
 * may be null.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class SosSettingsResp(
        @Json(name = "sosOn")
        var enabled: Boolean,
        @Json(name = "name")
        var ownerName: String?,
        @Json(name = "contactList")
        val emergencyContacts: List<EmergencyContacts>?
)
