/*
 * Attaches the SKU spec info to the commodity detail by setting its field, then returns the same
 * changed object.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.domain.model.CommodityDetailResp
import com.obrinor.eride.domain.model.SkuSpecInfo

import io.reactivex.functions.BiFunction

object CommoditySpecMerger :
    BiFunction<CommodityDetailResp, SkuSpecInfo, CommodityDetailResp> {
    override fun apply(t1: CommodityDetailResp, t2: SkuSpecInfo): CommodityDetailResp {
        t1.skuSpecInfo = t2
        return t1
    }
}
