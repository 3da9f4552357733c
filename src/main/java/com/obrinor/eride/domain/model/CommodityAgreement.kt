/*
 * Moshi model holding the agreement items read from agreementList, plus optional paiLife data.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class CommodityAgreement(
        @Json(name = "agreementList")
        val agreements: List<CommonAgreementItem>,
        val paiLife: PaiLife?
)
