package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.JumpType
import com.squareup.moshi.Json

/**
 * Domain model for a banner item.
 * @property [title] Banner title
 * @property [imageUrl] Url of the banner image
 * @property [jumpType] Type of the jump event
 * @property [extras] Extra data associated with the jump event
 */
data class UGCBanner(
    @Json(name = "subTitle")
    override val title: String?,
    @Json(name = "remark")
    override val subTitle: String?,
    @Json(name = "imgUrl")
    override val imageUrl: String,
    override val jumpType: JumpType,
    override val extras: Map<String, Any>?,
) : IBanner
