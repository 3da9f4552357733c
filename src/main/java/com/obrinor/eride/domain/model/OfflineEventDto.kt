/*
 * Carries a single offline event as one message string.
 */
package com.obrinor.eride.domain.model

data class OfflineEventDto(
    val message: String,
)
