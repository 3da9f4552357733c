/*
 * Builds a proxy that submits a ChangingSKU's request while showing progress on the activity. Both
 * of its handlers clear isEditing and refresh the fragment.
 */
package com.obrinor.eride.ui.shop

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory

class ChangeSkuProxyCreator(val fragment: ShoppingCartFragment): () -> IdDataProxy<ShoppingCartFragment.ChangingSKU, Boolean> {
    override fun invoke(): IdDataProxy<ShoppingCartFragment.ChangingSKU, Boolean> = ProxyFactory
        .createIdProxy<ShoppingCartFragment.ChangingSKU, Boolean>(request = ChangeSkuRequestMapper)
        .bind(fragment.viewLifecycleOwner)
        .progress(fragment.requireActivity())
        .onSuccess(ChangeSkuSuccessHandler(this@ChangeSkuProxyCreator))
        .onFailed(ChangeSkuFailureHandler(this@ChangeSkuProxyCreator))
}
