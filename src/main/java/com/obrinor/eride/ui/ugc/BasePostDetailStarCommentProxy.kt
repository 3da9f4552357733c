package com.obrinor.eride.ui.ugc

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.CommentStarReq

/*
* 文件说明 扩展点赞评论请求代理
*/
 val BasePostDetailStarCommentProxy: () -> IdDataProxy<CommentStarReq, Boolean> = {
     ProxyFactory.createIdProxy { req:CommentStarReq-> API.LOGIC.changeCommentStarState(req) }
 }
