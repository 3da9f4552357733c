package com.obrinor.eride.ui.ugc

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.ShieldReq

/*
* 文件说明 扩展屏蔽作者请求代理
*/
val BasePostDetailShieldProxy: () -> IdDataProxy<ShieldReq, Boolean> = {
    ProxyFactory.createIdProxy { req:ShieldReq-> API.LOGIC.shieldPublisher(req) }
}
