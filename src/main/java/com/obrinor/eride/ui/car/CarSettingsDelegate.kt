/*
 * Shows car settings as a list and adds an open-all button whose clicks go through onViewClick to
 * Callback.onOpenAll.
 */
package com.obrinor.eride.ui.car

import android.view.View
import android.widget.Button

import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import androidx.viewbinding.ViewBinding

class CarSettingsDelegate: ItemListDelegate<CarSettingsDelegate.Callback, ViewBinding, Cell<*>>() {
    override val rootLayoutId: Int = R.layout.fragment_car_settings

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // Registering the button here makes its clicks arrive in onViewClick below.
        bindClickEvent(
            containerView.findViewById<Button>(R.id.btnOpenAll)
        )
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.btnOpenAll -> viewCallback.onOpenAll()
        }
    }

    interface Callback: ItemListDelegateCallback<Cell<*>> {
        fun onOpenAll()
    }
}
