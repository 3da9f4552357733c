/*
 * Builds a proxy that deletes a list of cart ids while showing progress. Success goes to a handler
 * holding this creator, and failure goes to a shared toast handler.
 */
package com.obrinor.eride.ui.shop

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory

class DeleteSkuProxyCreator(val fragment: ShoppingCartFragment): () -> IdDataProxy<List<Long>, Boolean> {
    override fun invoke(): IdDataProxy<List<Long>, Boolean> = ProxyFactory
        .createIdProxy<List<Long>, Boolean>(request = DeleteSkuRequestMapper)
        .bind(fragment.viewLifecycleOwner)
        .progress(fragment.requireActivity())
        .onSuccess(DeleteSkuSuccessHandler(this@DeleteSkuProxyCreator))
        .onFailed(DeleteSkuFailureHandler)
}
