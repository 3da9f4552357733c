/*
 * A list delegate over CommonListBinding whose items are cells of any ViewBinding; its Callback
 * adds nothing to the base list callback.
 */
package com.obrinor.eride.ui.member

import androidx.viewbinding.ViewBinding
import com.kelin.uikit.databinding.CommonListBinding
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell

class CarMemberManagerDelegate :
    ItemListDelegate<CarMemberManagerDelegate.Callback, CommonListBinding, Cell<out ViewBinding>>() {
    interface Callback : ItemListDelegateCallback<Cell<out ViewBinding>>
}
