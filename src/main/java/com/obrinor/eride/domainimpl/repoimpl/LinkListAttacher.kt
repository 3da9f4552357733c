/*
 * Stores an app link list on a gambit list response as its linkList and returns that same
 * response, mutated in place.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.domain.model.AppLinks
import com.obrinor.eride.domain.model.NormalGambitListResp

import io.reactivex.functions.BiFunction

internal object LinkListAttacher :
    BiFunction<NormalGambitListResp, List<AppLinks>, NormalGambitListResp> {
    override fun apply(
        model: NormalGambitListResp,
        list: List<AppLinks>
    ): NormalGambitListResp {
        // Any link list set earlier is replaced.
        model.linkList = list
        return model
    }
}
