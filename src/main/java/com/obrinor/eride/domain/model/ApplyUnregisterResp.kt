/*
 * Unregister response holding the conditions to show plus one agreement.
 */
package com.obrinor.eride.domain.model

data class ApplyUnregisterResp(
    val conditions: List<UnregisterConditions>,
    val agreement: CommonAgreementItem,
)
