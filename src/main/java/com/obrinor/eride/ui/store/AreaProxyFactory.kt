/*
 * Builds the fragment's area proxy: each request fetches child areas by parent id and is bound to
 * the fragment's view lifecycle, and AreaLoadedHandler receives the results.
 */
package com.obrinor.eride.ui.store

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.model.IdArea

internal class AreaProxyFactory(
    val fragment: StoreListFragment
) : () -> IdDataProxy<String?, List<IdArea>> {
    /**
     * Call this only once the fragment's view exists, because viewLifecycleOwner throws before
     * then.
     */
    override fun invoke(): IdDataProxy<String?, List<IdArea>> = ProxyFactory.createIdProxy { id: String? -> AreaByParentIdFetcher(id) }
        .bind(fragment.viewLifecycleOwner)
        .onSuccess(AreaLoadedHandler(this))
}
