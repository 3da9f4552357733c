/*
 * IconFun entry whose JSON url key fills iconUrl, with id defaulting to -1L.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class SmartServiceFun(
    override val id: Long = -1L,
    @Json(name = "url")
    override val iconUrl: String,
    override val name: String
) : IconFun
