/*
 * A parent category made of an id and the name read from the JSON field label.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class ShopCategoryParent(val id:Long,@Json(name = "label")val name:String)
