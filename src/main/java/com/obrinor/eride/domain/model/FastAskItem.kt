/*
 * Quick-ask entry served as IconFun; Moshi maps JSON code to id and describe to iconUrl.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class FastAskItem(@Json(name = "code") override val id: Long,
                       override val name: String,
                       @Json(name = "describe") override val iconUrl: String?): IconFun
