/*
 * Converts the help-center Q&A bean into a HelperCenterResp using the mapToHelperCenterResp
 * extension.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.HelperCenterQAListBean
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.HelperCenterResp
import com.obrinor.eride.domainimpl.mapToHelperCenterResp
import io.reactivex.functions.Function

internal object HelperCenterQAListMapper : Function<HttpResult<HelperCenterQAListBean>, HelperCenterResp?> {
    override fun apply(it: HttpResult<HelperCenterQAListBean>): HelperCenterResp? {
        // The function reference runs only when data is non-null; a missing payload yields null
        // instead of an exception, which is why the return type is nullable.
        return it.data?.let(HelperCenterQAListBean::mapToHelperCenterResp)
    }
}
