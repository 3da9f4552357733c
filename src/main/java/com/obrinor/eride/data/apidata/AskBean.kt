package com.obrinor.eride.data.apidata

/**
 * 盘点列表的常见的回答问题的Bean
 */
data class AskBean(
        val content: String,
        val productList: List<PackingListBean>,
        val sortValue: Int
)
