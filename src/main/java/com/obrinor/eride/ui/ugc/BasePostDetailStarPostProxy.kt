package com.obrinor.eride.ui.ugc

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.UGCStateReq

/*
* 文件说明 扩展点赞帖子请求代理
*/
val BasePostDetailStarPostProxy: () -> IdDataProxy<UGCStateReq, Boolean> = {
    ProxyFactory.createIdProxy { req:UGCStateReq-> API.LOGIC.changePostStarState(req) }
}
