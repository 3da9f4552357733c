/*
 * Stateless singleton that submits an unregister request with the given string via API.AUTH.
 */
package com.obrinor.eride.ui.auth

import com.obrinor.eride.core.proxy.API
import io.reactivex.Observable

object UnregisterAction : (String) -> Observable<Boolean> {

    override fun invoke(data: String) = API.AUTH.unregister(data)

}
