package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.PointsInfo

import io.reactivex.functions.Function

internal object PointsInfoExtractor :
    Function<HttpResult<PointsInfo>, PointsInfo> {
    /**
     * A null data field throws NullPointerException, which becomes the stream's error.
     */
    override fun apply(r: HttpResult<PointsInfo>) = r.data!!
}
