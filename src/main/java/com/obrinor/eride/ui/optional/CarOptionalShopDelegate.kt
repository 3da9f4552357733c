/*
 * Defines the view for a single product's shop page. It uses a list layout named
 * common_list_no_refresh, and its callback adds a hook for installing a Toolbar as the activity's
 * action bar.
 */
package com.obrinor.eride.ui.optional

import androidx.appcompat.widget.Toolbar
import com.kelin.uikit.delegate.NormalItemListDelegate
import com.kelin.uikit.listcell.Cell
import com.obrinor.eride.R
import androidx.viewbinding.ViewBinding

class CarOptionalShopDelegate : NormalItemListDelegate<CarOptionalShopDelegate.Callback, ViewBinding, Cell<*>>() {
    override val rootLayoutId: Int
        get() = R.layout.common_list_no_refresh

    interface Callback : NormalItemListDelegateCallback<Cell<*>> {
        fun setSupportActionBar(toolbar: Toolbar)
    }
}
