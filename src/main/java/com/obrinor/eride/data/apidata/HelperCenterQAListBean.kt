/*
 * Groups FastAskItem names with HelperCenterQAItem manual contents in two separate lists, neither
 * of them nullable.
 */
package com.obrinor.eride.data.apidata

import com.obrinor.eride.domain.model.FastAskItem
import com.obrinor.eride.domain.model.HelperCenterQAItem

data class HelperCenterQAListBean(
    val names: List<FastAskItem>,
    val manualContents: List<HelperCenterQAItem>
)
