/*
 * Creates a new, empty map from Long ids to ChangingSKU entries on each call.
 */
package com.obrinor.eride.ui.shop

import java.util.HashMap

object ChangingSkuMapFactory: () -> HashMap<Long, ShoppingCartFragment.ChangingSKU> {
    override fun invoke(): HashMap<Long, ShoppingCartFragment.ChangingSKU> = HashMap()
}
