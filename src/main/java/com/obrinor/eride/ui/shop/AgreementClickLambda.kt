/*
 * Opens a common web page that shows an agreement item's HTML content when invoked.
 */
package com.obrinor.eride.ui.shop

import com.obrinor.eride.Navigator
import com.obrinor.eride.domain.model.CommodityAgreement
import com.obrinor.eride.domain.model.CommonAgreementItem

class AgreementClickLambda(private val item: CommonAgreementItem, private val agreement: CommodityAgreement, private val fragment: CommodityDetailFragment, private val list: List<*>):()->Unit {
    override fun invoke(){
        // requireContext throws if the fragment is not attached, so this must run while the
        // fragment is added.
        Navigator.jumpToCommonWeb(fragment.requireContext(), "", "", item.contentHtmlCode)
    }
}
