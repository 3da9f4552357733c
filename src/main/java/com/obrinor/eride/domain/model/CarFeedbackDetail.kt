package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.FeedbackStatus
import com.squareup.moshi.Json

import java.io.Serializable

/**
 * 问题反馈详情
 */
data class CarFeedbackDetail(
        val id: Long,
        @Json(name = "problemType")
        val feedbackType: String,
        @Json(name = "problemName")
        val feedbackTypeName: String?,
        @Json(name = "problemDesc")
        val feedbackContent: String,
        @Json(name = "problemImg")
        val attachmentImages: String,
        @Json(name = "mobile")
        val contact: String?,
        @Json(name = "number")
        val serviceNo: String,
        val status: FeedbackStatus,
        val createTime: String,
        val updateTime: String?
) : Serializable
