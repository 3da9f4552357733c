/*
 * Models one post as Moshi parses it, mapping the server's JSON keys onto shorter Kotlin property
 * names.
 */
package com.obrinor.eride.data.apidata

import com.obrinor.eride.domain.model.PostPublisher
import com.squareup.moshi.Json

/**
 * Every field is nullable, so a post parses even when keys are absent. Only star and hasStar are
 * var, so the support count and flag can be changed in place on an existing item. imgUrl defaults
 * to null.
 */
data class PostItemBean(
    val id: Long?,
    @Json(name = "invitationType") val type: String?,
    @Json(name = "consumerQuery") val publisher: PostPublisher?,
    @Json(name = "invitationTitle") val title: String?,
    @Json(name = "invitationDetail") val content: String?,
    @Json(name = "labelNameList") val labels: List<String>?,
    @Json(name = "imgList") val images: List<String>?,
    @Json(name = "publicTimeStr") val publishDate: String?,
    @Json(name = "publicAddress") val publishLocation: String?,
    @Json(name = "commentCount") val comment: Int?,
    @Json(name = "supportCount") var star: Int?,
    @Json(name = "isSupport") var hasStar: Boolean?,
    @Json(name = "status") val publishStatus: OrderStatusBean?,
    @Json(name = "imgUrl") val imgUrl: String? = null,
)
