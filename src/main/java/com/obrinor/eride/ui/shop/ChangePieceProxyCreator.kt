/*
 * Builds a proxy that sends a ChangeSkuReq to the server and refreshes the fragment whether the
 * call succeeds or fails.
 */
package com.obrinor.eride.ui.shop

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.argument.ChangeSkuReq

class ChangePieceProxyCreator(val fragment: ShoppingCartFragment): () -> IdDataProxy<ChangeSkuReq, Boolean> {
    override fun invoke(): IdDataProxy<ChangeSkuReq, Boolean> = ProxyFactory
        .createIdProxy<ChangeSkuReq, Boolean>(request = ChangePieceRequestMapper)
        .bind(fragment.viewLifecycleOwner)
        .onSuccess(ChangePieceSuccessHandler(this@ChangePieceProxyCreator))
        .onFailed(ChangePieceFailureHandler(this@ChangePieceProxyCreator))
}
