/*
 * Loads the areas under a parent id from the logic API and emits them as a mutable list.
 */
package com.obrinor.eride.ui.address

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.IdArea
import io.reactivex.Observable

internal object AreaByParentIdQuery: (String?) -> (Observable<MutableList<IdArea>>) {
  override fun invoke(parentId: String?): Observable<MutableList<IdArea>> = API.LOGIC.getAreaByParentId(parentId).map { it.toMutableList() }
}
