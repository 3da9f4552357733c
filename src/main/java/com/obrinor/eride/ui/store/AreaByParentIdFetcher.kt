/*
 * Wraps the API call that loads the child areas under a parent id, or under null, as a plain
 * function.
 */
package com.obrinor.eride.ui.store

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.IdArea
import io.reactivex.Observable

internal object AreaByParentIdFetcher : (String?) -> Observable<List<IdArea>> {
    override fun invoke(id: String?): Observable<List<IdArea>> = API.LOGIC.getAreaByParentId(id)
}
