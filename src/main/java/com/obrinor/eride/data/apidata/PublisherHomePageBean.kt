/*
 * Groups a publisher's consumer profile with four counts and an isFollowed flag.
 */
package com.obrinor.eride.data.apidata

data class PublisherHomePageBean(
    val collectCount: Int,
    val consumer: ConsumerBean,
    val fansCount: Int,
    val focusCount: Int,
    val isFollowed: Boolean,
    val supportCount: Int
)
