/*
 * Serializable contact details: a name, a phone number and an address.
 */
package com.obrinor.eride.domain.model

import java.io.Serializable

interface ContactInfo : Serializable {
    val name: String
    val tel: String
    val contactAddress: String
}
