package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

/**
 * Domain model for an UGC gambit
 * @property [id] Gambit id
 * @property [name] Gambit name
 * @property [cover] Url of the gambit's cover image
 * @property [children] Child gambits
 */
data class UGCGambit(
    val id: Long,
    @Json(name = "topicName")
    val name: String,
    @Json(name = "imgUrl")
    val cover: String,
    val children: List<UGCGambit>?,
)
