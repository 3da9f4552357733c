/*
 * Shows the user's battery set meals as a refreshable list with one buy button at the bottom. A
 * click on that button reaches the presenter as onBuyBatterySetMeal. An empty list shows its own
 * title and image.
 */
package com.obrinor.eride.ui.battery

import android.os.Bundle
import android.view.View
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CommonListBottomButtonBinding
import com.obrinor.eride.ui.battery.cell.MyBatterySetMealCell

class MyBatterySetMealDelegate :
    ItemListDelegate<MyBatterySetMealDelegate.Callback, CommonListBottomButtonBinding, MyBatterySetMealCell>() {

    override val dataViewId: Int = R.id.swipeRefreshLayout

    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        option.apply {
            title = getString(R.string.no_my_battery_set_meal_yet)
            icon = R.drawable.img_my_battery_set_meal_empty
        }
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.bindView(viewPresenter, savedInstanceState)
        // Registering the button here is what makes its clicks arrive in onViewClick below.
        bindClickEvent(vb.btnOperation.apply {
            text = getString(R.string.buy_now)
        })
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            // Any other view id is left alone after the superclass has handled the click.
            R.id.btnOperation -> viewCallback.onBuyBatterySetMeal()
        }
    }

    interface Callback : ItemListDelegate.ItemListDelegateCallback<MyBatterySetMealCell> {
        fun onBuyBatterySetMeal()
    }
}
