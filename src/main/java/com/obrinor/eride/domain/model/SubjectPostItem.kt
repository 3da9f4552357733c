package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.PostType
import com.squareup.moshi.Json

/**
 * 帖子
 *
 * @param id Id
 * @param type 帖子类型
 * @param content 文本内容
 * @param imageUrl 图片内容
 * @param publishTime 发布时间
 * @param star 点赞数
 * @param hasStar 是否已点赞
 */
data class SubjectPostItem(
        val id: Long,
        @Json(name = "invitationType")
        val type: PostType,
        @Json(name = "invitationTitle")
        val content: String?,
        @Json(name = "firstImage")
        val imageUrl: String?,
        @Json(name = "publicTimeStr")
        val publishTime: String,
        @Json(name = "supportCount")
        var star: Int,
        @Json(name = "isSupport")
        var hasStar: Boolean
)
