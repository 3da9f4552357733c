/*
 * Banner parsed from JSON, where imgUrl fills imageUrl.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.JumpType
import com.squareup.moshi.Json

data class CommonBanner(
    @Json(name = "imgUrl") override var imageUrl: String,
    override val jumpType: JumpType?,
    override val extras: MutableMap<String, Any?>?,
    override val title: String? = null,
    override val subTitle: String? = null
) : IBanner {
    init {
        // A WEB banner gets checkAuth = true only if extras exist and lack that key, so an
        // explicit false is kept.
        if (jumpType == JumpType.WEB && extras != null && !extras.containsKey("checkAuth")) {
            extras["checkAuth"] = true
        }
    }
}
