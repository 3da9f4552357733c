/*
 * Stateless function object that sends a save-express-bill request through API.LOGIC and returns
 * the resulting Observable of a string.
 */
package com.obrinor.eride.ui.order

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.SaveExpressBillReq
import io.reactivex.Observable

internal object ExpressBillSaver : (SaveExpressBillReq) -> Observable<String> {

    override fun invoke(it: SaveExpressBillReq): Observable<String> = API.LOGIC.saveExpressBill(it)
}
