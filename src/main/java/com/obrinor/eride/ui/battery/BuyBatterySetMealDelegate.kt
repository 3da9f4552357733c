/*
 * Runs a single-choice list of battery set meals with a buy button underneath. Tapping a cell
 * toggles it and clears all the others. The button is enabled only while a meal is selected, and
 * pressing it passes the selected meal to the callback.
 */
package com.obrinor.eride.ui.battery

import android.os.Bundle
import android.view.View
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CommonListBottomButtonBinding
import com.obrinor.eride.domain.model.BatterySetMealItem
import com.obrinor.eride.ui.battery.cell.BuyBatterySetMealCell

class BuyBatterySetMealDelegate : ItemListDelegate<BuyBatterySetMealDelegate.Callback, CommonListBottomButtonBinding, BuyBatterySetMealCell>() {

    interface Callback : ItemListDelegateCallback<BuyBatterySetMealCell> {

        fun onBuyNow(setMeal: BatterySetMealItem)
    }

    override fun onItemClick(position: Int, item: BuyBatterySetMealCell): Boolean {
        adapter.dataList.forEach {
            // Cells are matched by item id, so tapping the selected meal again deselects it and
            // disables the button.
            if (it.item.id == item.item.id) {
                it.item.isSelected = !it.item.isSelected
                vb.btnOperation.isEnabled = it.item.isSelected
            } else {
                it.item.isSelected = false
            }
        }
        // A full refresh is needed because one tap can change the selection state of several
        // cells.
        notifyDataSetChanged()
        return true
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.bindView(viewPresenter, savedInstanceState)
        vb.btnOperation.apply {
            text = getString(R.string.buy_now)
            isEnabled = false
        }
        bindClickEvent(vb.btnOperation)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        if (v.id == R.id.btnOperation) {
            // Sends the first selected item. If nothing is selected, no callback is made.
            adapter.dataList.firstOrNull { it.item.isSelected }?.item?.let {
                viewCallback.onBuyNow(it)
            }
        }
    }
}
