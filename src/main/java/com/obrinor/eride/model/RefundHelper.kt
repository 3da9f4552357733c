/*
 * Refund reason lists, loaded from string resources once when the object is first accessed. Each
 * list ends with an "other" entry.
 */
package com.obrinor.eride.model

import com.kelin.uikit.getString
import com.obrinor.eride.R

object RefundHelper {
    /**
     * Reasons offered for refund-only requests.
     */
    val REASON_BY_ONLY_REFUND = arrayOf(
        getString(R.string.cancel_order_reason1),
        getString(R.string.cancel_order_reason6),
        getString(R.string.cancel_order_reason7),
        getString(R.string.cancel_order_reason8),
        getString(R.string.cancel_order_reason9),
        getString(R.string.cancel_order_reason10),
        getString(R.string.other)
    )
    /**
     * Reasons offered for sales returns; this list is shorter than the refund-only one.
     */
    val REASON_BY_SALES_RETURN = arrayOf(
        getString(R.string.cancel_order_reason11),
        getString(R.string.cancel_order_reason12),
        getString(R.string.cancel_order_reason13),
        getString(R.string.cancel_order_reason14),
        getString(R.string.other)
    )
}
