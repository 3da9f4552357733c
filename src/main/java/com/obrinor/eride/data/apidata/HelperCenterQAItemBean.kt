package com.obrinor.eride.data.apidata

/**
 * 帮助中心问答列表的数据
 */
data class HelperCenterQAItemBean(
        val title: String,
        val flag: Boolean,
        val sortValue: Int,
        val supportContentList: List<AskBean>
)
