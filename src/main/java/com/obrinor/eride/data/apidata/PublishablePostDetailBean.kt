/*
 * Carries the body, typed images, labels, topics and post type of a post to be published, and
 * implements java.io.Serializable.
 */
package com.obrinor.eride.data.apidata

import com.obrinor.eride.domain.typemodel.PostType
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * postDetail and imageList are var with null defaults, so they can be set after construction.
 * postType is the only non-nullable field.
 */
data class PublishablePostDetailBean(
    @Json(name = "invitationDetail") var postDetail: String? = null,
    @Json(name = "imgsList") var imageList: List<TypedImageBean>? = null,
    val labelNameList: List<String>?,
    val topicList: List<String>?,
    @Json(name = "invitationType") val postType: PostType,
) : Serializable
