/*
 * Sends a WeiChatLoginReq to the auth API's bind call and returns its Observable String unchanged.
 */
package com.obrinor.eride.ui.me

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.WeiChatLoginReq

import io.reactivex.Observable

internal object BindWeiChatRequest : (WeiChatLoginReq) -> Observable<String> {
    override fun invoke(it: WeiChatLoginReq): Observable<String> {
        return API.AUTH.bindWeiChat(it)
    }
}
