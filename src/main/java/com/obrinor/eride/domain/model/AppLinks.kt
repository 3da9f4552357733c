/*
 * An app link entry with image, title, target page and optional extras.
 */
package com.obrinor.eride.domain.model

import androidx.annotation.Keep

@Keep
data class AppLinks(
    val imageUrl: String,
    val title: String,
    val page: String,
    val extras: Map<String, Any>?
)
