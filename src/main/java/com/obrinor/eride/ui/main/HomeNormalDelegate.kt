package com.obrinor.eride.ui.main

import com.obrinor.eride.ui.base.delegate.ItemListDelegate
import com.obrinor.eride.ui.base.listcell.Cell

/**
 * Item-list delegate that adds no callbacks beyond the inherited list ones.
 */
class HomeNormalDelegate: ItemListDelegate<HomeNormalDelegate.Callback, Cell>() {
    interface Callback: ItemListDelegateCallback<Cell> {

    }
}
