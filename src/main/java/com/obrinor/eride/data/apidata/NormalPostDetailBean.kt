/*
 * Carries one post's detail as Moshi reads it: each @Json annotation binds a wire key to a renamed
 * property, while isCollected has no annotation and is read under its own name.
 */
package com.obrinor.eride.data.apidata

import com.obrinor.eride.domain.model.PostPublisher
import com.squareup.moshi.Json

/**
 * Only publishLocation and title may be null. hasStar, star, isCollected and collected are var, so
 * the like and collect state can be changed on an existing instance without copying it.
 */
data class NormalPostDetailBean(
        val id: Long,
        @Json(name = "invitationType")
        val type: String,
        @Json(name = "imgList")
        val images: List<String>,
        @Json(name = "invitationDetail")
        val content: String,
        @Json(name = "labelNameList")
        val labels: List<String>,
        @Json(name = "publicAddress")
        val publishLocation: String?,
        @Json(name = "publicTimeStr")
        val publishDate: String,
        @Json(name = "consumerQuery")
        val publisher: PostPublisher,
        @Json(name = "commentCount")
        val comment: Int,
        @Json(name = "isSupport")
        var hasStar: Boolean,
        @Json(name = "supportCount")
        var star: Int,
        var isCollected: Boolean,
        @Json(name = "collectCount")
        var collected: Int,
        @Json(name = "status")
        val publishStatus: OrderStatusBean,
        @Json(name = "invitationTitle")
        val title: String?
)
