package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.UGCCategoryType
import com.squareup.moshi.Json

/**
 * Domain model for an UGC category
 * @property [id] Id of the UGC category
 * @property [name] Name of the UGC category
 * @property [type] Type of the UGC category
 * @property [children] Child gambits of the UGC category
 * @property [modeList] Picture models of the UGC category
 */
data class UGCCategory(
    val id: String,
    @Json(name = "categoryName")
    val name: String,
    @Json(name = "showType")
    val type: UGCCategoryType,
    val children: List<UGCGambit>?,
    val modeList: List<PicturesModel>?,
)
