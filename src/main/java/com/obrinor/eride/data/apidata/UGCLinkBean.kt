package com.obrinor.eride.data.apidata

//UGC推荐列表数据
data class UGCLinkBean(
        val imgUrl: String,
        val subTitle: String?,
        val skipType: Int,
        val linkUrl: String?
)
