/*
 * Extracts agreement items from an HTTP result by reading data directly rather than through
 * getData.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.CommonAgreementItem
import io.reactivex.functions.Function

internal object DefaultInsuranceAgreementsMapper : Function<HttpResult<List<CommonAgreementItem>>, List<CommonAgreementItem>> {
        /**
         * The !! throws NullPointerException when data is null, which a surrounding map operator
         * reports as an error instead of emitting a list.
         */
        override fun apply(it: HttpResult<List<CommonAgreementItem>>): List<CommonAgreementItem> = it.data!!
    }
