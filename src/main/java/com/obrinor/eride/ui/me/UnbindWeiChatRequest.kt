/*
 * Calls the auth API to unbind WeChat and returns its Observable String unchanged.
 */
package com.obrinor.eride.ui.me

import com.obrinor.eride.core.proxy.API

import io.reactivex.Observable

internal object UnbindWeiChatRequest : () -> Observable<String> {
    override fun invoke(): Observable<String> {
        return API.AUTH.unbindWeiChat()
    }
}
