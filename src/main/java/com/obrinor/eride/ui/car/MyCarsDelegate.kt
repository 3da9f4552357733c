/*
 * A list screen with a bottom button labelled to bind a car. Clicks on that button are forwarded
 * to Callback.onBindCar, and all other clicks go to the base delegate.
 */
package com.obrinor.eride.ui.car

import android.os.Bundle
import android.view.View
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CommonListBottomButtonNoRefreshBinding
import com.obrinor.eride.ui.car.cell.MyCarsCell

class MyCarsDelegate : ItemListDelegate<MyCarsDelegate.Callback, CommonListBottomButtonNoRefreshBinding, MyCarsCell>() {
    interface Callback : ItemListDelegate.ItemListDelegateCallback<MyCarsCell> {
        /**
         * Invoked only from the bottom operation button.
         */
        fun onBindCar()
    }
    override fun bindView(viewPresenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.bindView(viewPresenter, savedInstanceState)
        vb.btnOperation.setText(R.string.bind_car)
        bindClickEvent(vb.btnOperation)
    }
    /**
     * The list is found through R.id.listView inside the binding layout.
     */
    override val dataViewId: Int get() = R.id.listView
    override fun onViewClick(v: View) {
        super.onViewClick(v)
        // super runs first, so the base click handling is never skipped for the button.
        if (v == vb.btnOperation) viewCallback.onBindCar()
    }
}
