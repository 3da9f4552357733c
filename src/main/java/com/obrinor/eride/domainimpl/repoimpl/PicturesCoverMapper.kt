/*
 * Converts the picture cover bean inside an HTTP result to a domain cover response through
 * mapToPicturesCoverResp.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.PicturesCoverBean
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.PicturesCoverResp
import com.obrinor.eride.domainimpl.mapToPicturesCoverResp

import io.reactivex.functions.Function

internal object PicturesCoverMapper :
    Function<HttpResult<PicturesCoverBean>, PicturesCoverResp?> {
    /**
     * The mapping runs only when data is present; null data gives null without calling the mapper.
     */
    override fun apply(r: HttpResult<PicturesCoverBean>) =
        r.data?.let(PicturesCoverBean::mapToPicturesCoverResp)
}
