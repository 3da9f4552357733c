/*
 * Contract that maps an id to an RxJava Observable of data and must stay Serializable.
 */
package com.obrinor.eride.decoupler.base

import io.reactivex.Observable
import java.io.Serializable

interface IdDeCoupler<ID, DATA> : Serializable {

    fun getApiObservable(id: ID): Observable<DATA>

    fun onCheckRequestId(id: ID): String = ""
}
