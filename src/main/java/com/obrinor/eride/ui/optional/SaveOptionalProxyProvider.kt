/*
 * Each invocation asks ProxyFactory.createIdProxy for an IdDataProxy taking CarOptionalData and
 * yielding Boolean, with SaveOptionalCall as its request function.
 */
package com.obrinor.eride.ui.optional

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.model.CarOptionalData

/**
 * <pre>
 *     desc   : 保存选配信息代理器。
 * </pre>
 */
internal object SaveOptionalProxyProvider : () -> IdDataProxy<CarOptionalData, Boolean> {
    override fun invoke(): IdDataProxy<CarOptionalData, Boolean> = ProxyFactory.createIdProxy(request = SaveOptionalCall)
}
