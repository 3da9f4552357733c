/*
 * Reduces a paged response of picture or video strings to its records list, or null if data is
 * missing.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.RecordsPageModel
import com.obrinor.eride.data.core.HttpResult

import io.reactivex.functions.Function

object PicturesOrVideosMapper : Function<HttpResult<RecordsPageModel<String>>, List<String>?> {
    override fun apply(it: HttpResult<RecordsPageModel<String>>): List<String>? {
        return it.data?.records
    }
}
