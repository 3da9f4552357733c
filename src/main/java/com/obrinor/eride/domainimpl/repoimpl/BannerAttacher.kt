/*
 * Merges a banner list into a gambit list response by assigning it to bannerList, then returns the
 * same mutated response rather than a new one.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.domain.model.NormalGambitListResp
import com.obrinor.eride.domain.model.UGCBanner

import io.reactivex.functions.BiFunction

internal object BannerAttacher :
    BiFunction<NormalGambitListResp, List<UGCBanner>, NormalGambitListResp> {
    override fun apply(
        model: NormalGambitListResp,
        list: List<UGCBanner>
    ): NormalGambitListResp {
        // Any banner list already on the response is replaced.
        model.bannerList = list
        return model
    }
}
