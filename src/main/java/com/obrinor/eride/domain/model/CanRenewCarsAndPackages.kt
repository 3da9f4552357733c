/*
 * Car whose smart-service packages can be renewed, with its expiry times and the packages on
 * offer.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

/**
 * The two timestamps fill the Expiration contract; autoPay becomes false when absent, but the
 * package list has no default and is non-null.
 */
data class CanRenewCarsAndPackages(
    @Json(name = "ebickId")
    val carId: Long,
    @Json(name = "ebickImage")
    val carImage: String?,
    @Json(name = "anotherName")
    val carAlias: String?,
    @Json(name = "vin")
    val carVin: String?,
    @Json(name = "expiretimestramp")
    override val expirationAt: Long,
    @Json(name = "losttimestramp")
    override val finalAt: Long,
    @Json(name = "autoPay")
    val hasAutoRenew: Boolean = false,
    @Json(name = "memberConfigList")
    val payForInfoList: List<PayForSmartServiceInfo>
) : Expiration
