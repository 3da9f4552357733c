/*
 * Combines a commodity detail result and an agreement result into one CommodityDetailResp.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.CommodityAgreement
import com.obrinor.eride.domain.model.CommodityDetailResp

import io.reactivex.functions.BiFunction

object CommodityAgreementMerger :
    BiFunction<HttpResult<CommodityDetailResp>, HttpResult<CommodityAgreement>, CommodityDetailResp> {
    override fun apply(
        t1: HttpResult<CommodityDetailResp>, t2: HttpResult<CommodityAgreement>
    ): CommodityDetailResp {
        // The detail object is changed in place, and its agreements may become null. If the detail
        // data is null, the !! throws.
        return t1.data?.apply {
            agreements = t2.data
        }!!
    }
}
