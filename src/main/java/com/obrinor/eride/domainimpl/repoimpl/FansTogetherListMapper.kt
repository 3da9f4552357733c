/*
 * Flattens a paged response of post publishers to a mutable record list; the out projections let
 * it accept pages of any IPostPublisher subtype.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.RecordsPageModel
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.IPostPublisher
import io.reactivex.functions.Function

internal object FansTogetherListMapper : Function<HttpResult<out RecordsPageModel<out IPostPublisher>>, MutableList<IPostPublisher>?> {
    @Throws(Exception::class)
    override fun apply(it: HttpResult<out RecordsPageModel<out IPostPublisher>>): MutableList<IPostPublisher>? {
        // Null data or null records give null; toMutableList copies the records into a new
        // MutableList<IPostPublisher>, widening the element type.
        return it.data?.records?.toMutableList()
    }
}
