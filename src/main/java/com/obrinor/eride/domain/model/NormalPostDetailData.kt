/*
 * Holds the detail of one normal post, decoded with Moshi, and implements IPostItem. Each @Json
 * maps a server key onto the interface's property name, while id, isCollected and publishStatus
 * use their Kotlin names as keys. The comment, star and collect counters and flags are var, so
 * they can be changed in place after decoding.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.PostType
import com.squareup.moshi.Json

data class NormalPostDetailData(
    override val id: Long,
    @Json(name = "invitationType")
    override val type: PostType,
    @Json(name = "imgList")
    override val images: List<String>,
    @Json(name = "invitationDetail")
    override val content: String,
    @Json(name = "labelNameList")
    override val labels: List<String>,
    @Json(name = "publicAddress")
    override val publishLocation: String?,
    @Json(name = "publicTimeStr")
    override val publishDate: String,
    @Json(name = "consumerQuery")
    override val publisher: PostPublisher,
    @Json(name = "commentCount")
    override var comment: Int,
    @Json(name = "isSupport")
    override var hasStar: Boolean,
    @Json(name = "supportCount")
    override var star: Int,
    override var isCollected: Boolean,
    @Json(name = "collectCount")
    override var collected: Int,
    override val publishStatus: PublishStatus,
) : IPostItem {

    /**
     * Not a constructor parameter, so the data class's copy, equals and hashCode ignore it. It
     * starts null and only this class can set it.
     */
    override var title: String? = null
        private set
}
