/*
 * Wraps a loaded List<PostItem> into a NormalGambitListResp for use as an RxJava map step, keeping
 * the items as given.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.domain.model.NormalGambitListResp
import com.obrinor.eride.domain.model.PostItem
import io.reactivex.functions.Function

/**
 * 帖子列表的数据转换方法。
 */
private object NormalGambitListRespMapper: Function<List<PostItem>, NormalGambitListResp> {
    override fun apply(t: List<PostItem>) = NormalGambitListResp(t)
}
