/*
 * Loads a CommonAgreementItem for an id of any type: an AgreementType or a String goes to the
 * matching API.LOGIC.getCommonAgreement overload, and any other type yields an Observable that
 * fails with UnsupportedRequestIdError's exception.
 */
package com.obrinor.eride.ui.car

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.CommonAgreementItem
import com.obrinor.eride.domain.typemodel.AgreementType

import io.reactivex.Observable

internal object AgreementLoader : (Any) -> Observable<CommonAgreementItem> {

    override fun invoke(requestId: Any): Observable<CommonAgreementItem>  = when(requestId){
        is AgreementType -> API.LOGIC.getCommonAgreement(requestId)
        is String -> API.LOGIC.getCommonAgreement(requestId)
        else -> Observable.error(UnsupportedRequestIdError)
    }
}
