/*
 * Hands back the publisher home page bean from an HTTP result unchanged; null data passes through
 * as null.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.PublisherHomePageBean
import com.obrinor.eride.data.core.HttpResult

import io.reactivex.functions.Function

object PublisherHomePageDataMapper :
    Function<HttpResult<PublisherHomePageBean>, PublisherHomePageBean?> {
    override fun apply(t: HttpResult<PublisherHomePageBean>): PublisherHomePageBean? {
        return t.data
    }
}
