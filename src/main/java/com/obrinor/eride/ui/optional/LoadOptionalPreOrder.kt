/*
 * Exposes loading of optional pre-order info as a no-argument function; each call delegates to
 * API.LOGIC.optionalPreOrder() and returns its Observable.
 */
package com.obrinor.eride.ui.optional

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.OptionalPreOrderInfo

import io.reactivex.Observable

/**
 * <pre>
 *     desc   : 数据加载逻辑
 * </pre>
 */
internal object LoadOptionalPreOrder : () -> Observable<OptionalPreOrderInfo> {
    override fun invoke(): Observable<OptionalPreOrderInfo> = API.LOGIC.optionalPreOrder()
}
