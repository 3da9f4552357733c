/*
 * Item-list view for the help-center screen, with rows typed as HelperCenterQAItemCell and a
 * callback that adds nothing to the list callback.
 */
package com.obrinor.eride.ui.car

import com.kelin.uikit.delegate.ItemListDelegate
import com.obrinor.eride.ui.car.cell.HelperCenterQAItemCell
import androidx.viewbinding.ViewBinding

class HelperCenterDelegate : ItemListDelegate<HelperCenterDelegate.Callback, ViewBinding, HelperCenterQAItemCell>() {
    interface Callback : ItemListDelegate.ItemListDelegateCallback<HelperCenterQAItemCell>
}
