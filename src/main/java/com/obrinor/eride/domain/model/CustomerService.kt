/*
 * Holds customer-service contacts, plus a flag for the smart-chat page.
 */
package com.obrinor.eride.domain.model

data class CustomerService(
    val qrCode: String,
    val tel: String,
    val enabledSmartChat: Boolean,
    val chatPageUrl: String,
)
