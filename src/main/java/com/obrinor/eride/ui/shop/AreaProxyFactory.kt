/*
 * Creates the id-keyed proxy that loads areas from the logic API, passing the request id as the
 * parent area id.
 */
package com.obrinor.eride.ui.shop

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.IdArea

internal object AreaProxyFactory : Function0<IdDataProxy<String, List<IdArea>>> {

    override fun invoke(): IdDataProxy<String, List<IdArea>> {
        return ProxyFactory.createIdProxy { API.LOGIC.getAreaByParentId(it) }
    }
}
