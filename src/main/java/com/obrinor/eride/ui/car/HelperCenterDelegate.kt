package com.obrinor.eride.ui.car

import com.obrinor.eride.ui.base.delegate.ItemListDelegate
import com.obrinor.eride.ui.car.cell.HelperCenterQAItemCell

/**
 * List whose rows are HelperCenterQAItemCell. It adds no callbacks beyond the list ones.
 */
class HelperCenterDelegate : ItemListDelegate<HelperCenterDelegate.Callback, HelperCenterQAItemCell>() {
    interface Callback : ItemListDelegate.ItemListDelegateCallback<HelperCenterQAItemCell>
}
