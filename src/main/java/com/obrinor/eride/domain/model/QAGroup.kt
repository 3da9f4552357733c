package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

//帮助中心-常见问答分组
data class QAGroup(
    @Json(name = "remark") val name: String,
    @Json(name = "contentList") val qaList: List<HelperCenterQAItem>,
    var isOpened: Boolean = false
)
