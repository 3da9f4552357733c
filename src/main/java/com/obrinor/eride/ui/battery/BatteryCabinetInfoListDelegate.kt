/*
 * Shows a plain list of battery cabinet cells that does not refresh, and changes nothing from the
 * base list delegate except a grey list background.
 */
package com.obrinor.eride.ui.battery

import android.os.Bundle
import com.kelin.uikit.databinding.CommonListNoRefreshBinding
import com.kelin.uikit.delegate.NormalItemListDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.ui.battery.cell.BatteryCabinetInfoListCell

class BatteryCabinetInfoListDelegate : NormalItemListDelegate<BatteryCabinetInfoListDelegate.Callback, CommonListNoRefreshBinding, BatteryCabinetInfoListCell>() {

    interface Callback : NormalItemListDelegateCallback<BatteryCabinetInfoListCell>

    override fun bindView(viewPresenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.bindView(viewPresenter, savedInstanceState)
        /**
         * Runs after super.bindView, which sets up the list; if recyclerView is still null, no
         * background is set.
         */
        recyclerView?.setBackgroundResource(R.color.grey_F8)
    }
}
