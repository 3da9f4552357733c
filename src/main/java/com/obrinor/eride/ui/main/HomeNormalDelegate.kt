/*
 * Declares the list view delegate and callback type for the normal home screen; neither adds
 * members.
 */
package com.obrinor.eride.ui.main

import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import androidx.viewbinding.ViewBinding

class HomeNormalDelegate: ItemListDelegate<HomeNormalDelegate.Callback, ViewBinding, Cell<*>>() {
    interface Callback: ItemListDelegateCallback<Cell<*>> {

    }
}
