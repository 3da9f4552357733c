package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

/**
 * 帖子帖子模块配置信息
 */
data class UgcModuleDetailConfig(
    /**
     * 显示方式
     */
    @Json(name = "showWay")
    val displayType: DisplayType.UGC,
    @Json(name = "bannerList") val banners: List<UGCBanner> = emptyList(),
    val modeList: List<PicturesModel> = emptyList(),
    /**
     * 帖子推荐类型 独有属性
     */
    @Json(name = "dataRuleType")
    val postCategoryId: String = "",
    /**
     * 标签列表 独有属性
     */
    @Json(name = "tagModels") val tabs: List<SubjectTab> = emptyList(),
    /**
     * 推荐帖子 独有属性
     */
    val postList : List<PostItem> = mutableListOf()
)
