/*
 * Groups search-result posts under one post type code, its display name and total count.
 */
package com.obrinor.eride.data.apidata

data class UGCSearchGroupBean(
    val invitationType: Int,
    val invitationTypeName: String,
    val totalSize: Int,
    val ugcInvitationQueryList: List<PostItemBean>
)
