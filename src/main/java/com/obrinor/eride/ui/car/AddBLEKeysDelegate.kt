/*
 * Shows a refreshable list of AvailableBLEKeysCell rows and forwards user actions to its Callback.
 * Pull-to-refresh asks the callback to reload and empties the list, the retry button asks for
 * Bluetooth permission, and onAddKeyFailed lets the owner mark one row as failed by its adapter
 * position.
 */
package com.obrinor.eride.ui.car

import com.kelin.uikit.delegate.NormalItemListDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.widget.FixedRefreshLayout
import com.obrinor.eride.R
import com.obrinor.eride.ui.car.cell.AvailableBLEKeysCell
import androidx.viewbinding.ViewBinding

class AddBLEKeysDelegate : NormalItemListDelegate<AddBLEKeysDelegate.Callback, ViewBinding, AvailableBLEKeysCell>(){

    interface Callback : NormalItemListDelegateCallback<AvailableBLEKeysCell> {

        fun onRefresh()
        fun onGetBluetoothPermission()

    }

    override val rootLayoutId: Int = R.layout.fragment_add_b_l_e_keys

    override fun getPageStateFlags(): Int = 3

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        val refreshLayout = containerView.findViewById<FixedRefreshLayout>(R.id.swipe_refresh_layout)
        refreshLayout.setColorSchemeResources(R.color.theme_color)
        refreshLayout.setOnRefreshListener {
            viewCallback.onRefresh()
            // The spinner stops right after the list is cleared, not when new data arrives.
            clearItem()
            refreshLayout.isRefreshing = false
        }
    }

    override fun onRetryButtonClick() = viewCallback.onGetBluetoothPermission()

    fun onAddKeyFailed(position: Int) = (adapter.getItem(position) as AvailableBLEKeysCell).onAddKeyFailed()

}
