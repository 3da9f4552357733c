/*
 * Passes a ShieldReq directly to API.LOGIC.shieldPublisher and returns the resulting Boolean
 * Observable as is.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.ShieldReq
import io.reactivex.Observable

/**
 * 请求屏蔽某一个发布者的方法。
 */
internal object FansTogetherShieldRequestFunction: (ShieldReq) -> Observable<Boolean>{
    override fun invoke(request: ShieldReq) = API.LOGIC.shieldPublisher(request)
}
