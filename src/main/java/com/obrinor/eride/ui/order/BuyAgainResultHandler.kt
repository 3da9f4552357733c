/*
 * Routes a buy-again response by its status: SUCCESS opens the shopping cart with the returned
 * cart ids, PART shows the failure dialog with the buyable item images and a force action that
 * re-runs the original request, and ALL shows the dialog alone.
 */
package com.obrinor.eride.ui.order

import com.obrinor.eride.Navigator
import com.obrinor.eride.domain.argument.BuyAgainReq
import com.obrinor.eride.domain.model.BuyAgainResp
import com.obrinor.eride.domain.model.BuyAgainStatus
import com.obrinor.eride.util.StyleHelper

internal class BuyAgainResultHandler(val fragment: OrderDetailFragment) : (BuyAgainReq, BuyAgainResp) -> Unit {

    override fun invoke(id: BuyAgainReq, data: BuyAgainResp) {
        when(data.status) {

            BuyAgainStatus.SUCCESS -> Navigator.jumpToShoppingCartPage(fragment.requireActivity(), data.cartIds)

            BuyAgainStatus.PART -> StyleHelper.showBuyAgainFailedDialog(fragment.requireActivity(), data.canBuySkuImages, BuyAgainForceLambda(this@BuyAgainResultHandler, id))

            BuyAgainStatus.ALL -> StyleHelper.showBuyAgainFailedDialog(fragment.requireActivity())

        }
    }

}
