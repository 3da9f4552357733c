package com.obrinor.eride.data.apidata

import com.obrinor.eride.domain.typemodel.PublisherLabel

/**
 * 话题发布者
 */
data class ConsumerBean(
        val id: Long,
        val avatar: String?,
        val des:String?,
        val forumLabel: PublisherLabel?,
        val nickName: String?
)
