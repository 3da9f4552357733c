/*
 * Reads a SkuInfo's price as a Long, unchanged.
 */
package com.obrinor.eride.ui.shop

import com.obrinor.eride.domain.model.SkuInfo

object ChangingSkuPriceGetter: (SkuInfo) -> Long {
    override fun invoke(skuInfo: SkuInfo): Long = skuInfo.price
}
