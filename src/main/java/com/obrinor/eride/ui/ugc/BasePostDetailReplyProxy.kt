package com.obrinor.eride.ui.ugc

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.model.ReplyItem
import com.obrinor.eride.domain.model.ReplyReq

/*
* 文件说明 扩展回复请求
*/
 val BasePostDetailReplyProxy: () -> IdDataProxy<ReplyReq, ReplyItem> = {
     ProxyFactory.createIdProxy { req: ReplyReq -> ReplyCall(req) }
 }
