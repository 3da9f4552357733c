/*
 * Enumerates four lease periods as serializable singletons, each carrying a numeric code, a unit
 * word and a display name.
 */
package com.obrinor.eride.domain.model

import java.io.Serializable

/**
 * 租赁类型
 */
sealed class LeaseType(val code: Int, val unit: String, val typeName: String) : Serializable {
    data object Day : LeaseType(1, "天", "日租")

    data object Week : LeaseType(2, "周", "周租")

    data object Month : LeaseType(3, "月", "月租")

    data object Quarter : LeaseType(4, "季度", "季租")
}
