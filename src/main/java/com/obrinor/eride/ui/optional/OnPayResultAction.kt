/*
 * Completes a successful order creation: records a purchase-success statistics event with the
 * order id, goods and amount, opens the cashier desk for the new order, then finishes this screen
 * and the screens hosting OptionalPreviewFragment and CarOptionalFragment.
 */
package com.obrinor.eride.ui.optional

import com.obrinor.eride.Navigator
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.model.CreateOptionalOrderReq
import com.obrinor.eride.domain.model.CreateOrderResult
import com.obrinor.eride.domain.typemodel.PayForType
import com.obrinor.eride.tools.statistics.StatisticsEvent

internal class OnPayResultAction(private val callback: CreateOptionalOrderFragment.CreateOptionalOrderDelegateCallback): (CreateOptionalOrderReq, CreateOrderResult) -> Unit {
    /**
     * Invokes the function on the given [req] and [result].
     */
    override fun invoke(req: CreateOptionalOrderReq, result: CreateOrderResult) {
        // Goods are listed as skuId|piece pairs joined with ", " inside brackets, so SKUs 12 with
        // 1 piece and 34 with 2 pieces give "[12|1, 34|2]"; the amount goes through
        // formatPriceToReal.
        AppModule.statistics.onEvent(
            StatisticsEvent.BUY_COMMODITY_SUCCESS, "id" to result.orderId.toString(),
            "goods" to callback.fragment.preOrderInfo.skuList.joinToString(prefix = "[", postfix = "]", transform = SkuIdPieceLabelFormatter),
            "totalAmount" to result.payAmount.formatPriceToReal())
        Navigator.jumpToCashierDeskPage(callback.fragment.requireActivity(), PayForType.COMMODITY, result.orderId, result.payAmount, true, callback.fragment.preOrderInfo)
        callback.fragment.finishActivity()
        AppModule.finishActivityByFragment(OptionalPreviewFragment::class.java)
        AppModule.finishActivityByFragment(CarOptionalFragment::class.java)
    }
}
