/*
 * A shop category mapped from JSON by Moshi, where label becomes name and products becomes
 * commodities.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class ShopCategory(@Json(name="label")val name:String, val horizontal:Boolean, @Json(name="products")val commodities:List<CommodityItem>)
