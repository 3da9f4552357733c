/*
 * Binds one purchasable battery set meal card. The card is highlighted through its selected state,
 * and it shows the quantity percentage, expected mileage, and price with duration.
 */
package com.obrinor.eride.ui.battery.cell

import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellBuyBatterySetMealBinding
import com.obrinor.eride.domain.model.BatterySetMealItem

class BuyBatterySetMealCell(
    val item: BatterySetMealItem
) : SimpleCell<CellBuyBatterySetMealBinding>() {
    override val itemClickable: Boolean = true
    override val haveItemClickBg: Boolean = false

    override fun CellBuyBatterySetMealBinding.onBindData() {
        // The item's isSelected flag sets the root view state, so selector backgrounds mark the
        // chosen meal.
        root.isSelected = item.isSelected
        tvSetMealName.text = item.name
        tvQuantity.text = "${item.totalQuantity}${getString(R.string.percent)}"
        // A missing expected mileage is shown as 0 km.
        tvExpectedMileage.text = getString(R.string.expected_mileage_d_km, item.expectedMileage ?: 0)
        rtvPrice.text = getString(R.string.set_meal_price_format, item.price.formatPriceToReal(), item.duration)
    }
}
