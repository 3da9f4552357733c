/*
 * Opens the create-optional-order screen for a pre-order result, using the activity of the
 * fragment held by the wish callback.
 */
package com.obrinor.eride.ui.optional

import com.obrinor.eride.Navigator
import com.obrinor.eride.domain.model.OptionalPreOrderInfo

class OnMakeReserveNavigation(private val callback: OptionalWishFragment.OptionalWishDelegateCallback) :
        (OptionalPreOrderInfo) -> Unit {
    override fun invoke(it: OptionalPreOrderInfo) {
        Navigator.jumpToCreateOptionalOrderPage(callback.fragment.requireActivity(), it)
    }
}
