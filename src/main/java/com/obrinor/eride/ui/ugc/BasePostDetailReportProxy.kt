package com.obrinor.eride.ui.ugc

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.core.proxy.API

/*
* 文件说明 扩展举报请求代理
*/
 val BasePostDetailReportProxy: () -> IdDataProxy<Long, String> = {
    ProxyFactory.createIdProxy { pid:Long-> API.LOGIC.reportPost(pid) }
}
