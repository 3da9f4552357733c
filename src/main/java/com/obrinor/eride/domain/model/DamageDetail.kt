/*
 * Pairs a damage description with its image strings.
 */
package com.obrinor.eride.domain.model

data class DamageDetail(
    val desc: String,
    val images: List<String>
)
