/*
 * Help-centre response holding the quick-ask entries and the question-and-answer items.
 */
package com.obrinor.eride.domain.model

data class HelperCenterResp(
    val fastAskList: List<FastAskItem>,
    val qaList: List<HelperCenterQAItem>
)
