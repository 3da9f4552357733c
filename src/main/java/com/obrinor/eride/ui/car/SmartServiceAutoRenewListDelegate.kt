/*
 * Sets up the list view for auto-renew purchase records. The empty state gets a no-record title,
 * and the list root gets a light grey background once the base class has bound the view.
 */
package com.obrinor.eride.ui.car

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.kelin.uikit.databinding.CommonListBinding
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R

class SmartServiceAutoRenewListDelegate : ItemListDelegate<SmartServiceAutoRenewListDelegate.Callback, CommonListBinding, Cell<out ViewBinding>>() {

    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        option.title = getString(R.string.no_bought_record)
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.bindView(viewPresenter, savedInstanceState)
        // This runs after super.bindView so that vb is already inflated.
        vb.root.setBackgroundColor(getColor(R.color.grey_F8))
    }

    /**
     * Adds nothing to the base list callback.
     */
    interface Callback : ItemListDelegateCallback<Cell<out ViewBinding>>
}
