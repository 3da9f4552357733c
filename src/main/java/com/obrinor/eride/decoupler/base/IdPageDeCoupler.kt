/*
 * Paged contract that, given an id, page number and page size, returns an Observable of data.
 */
package com.obrinor.eride.decoupler.base

import io.reactivex.Observable
import java.io.Serializable

interface IdPageDeCoupler<ID, DATA> : Serializable {

    fun getApiObservable(id: ID, page: Int, size: Int): Observable<DATA>

}
