/*
 * Moshi model of one purchase record that maps expireTime to endTime and payTime to boughtTime,
 * keeping the times as raw strings.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class SmartServiceBoughtRecordsItem(
    val id: Long,
    val productName: String,
    val startTime: String,
    @Json(name = "expireTime")
    val endTime: String,
    @Json(name = "payTime")
    val boughtTime: String,
    val status: Int
)
