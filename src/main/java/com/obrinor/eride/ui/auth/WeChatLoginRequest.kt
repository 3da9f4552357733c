/*
 * Maps a WeChat login request directly to the auth API's loginByWeChat observable, with no
 * transformation or error handling.
 */
package com.obrinor.eride.ui.auth

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.WeiChatLoginReq
import com.obrinor.eride.domain.model.LoginResult
import io.reactivex.Observable

object WeChatLoginRequest : (WeiChatLoginReq) -> Observable<LoginResult> {
    override fun invoke(it: WeiChatLoginReq): Observable<LoginResult> = API.AUTH.loginByWeChat(it)
}
