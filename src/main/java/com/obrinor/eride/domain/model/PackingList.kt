package com.obrinor.eride.domain.model

import java.io.Serializable

/**
 * 我的-装车清单
 */
data class PackingList(
    val sort: Int,
    val name: String,
    val count: String
) : Serializable
