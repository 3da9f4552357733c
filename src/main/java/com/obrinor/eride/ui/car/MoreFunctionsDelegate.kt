/*
 * Declares the view for the extra car-menu list, using a list layout without refresh whose rows
 * may be any Cell type.
 */
package com.obrinor.eride.ui.car

import androidx.viewbinding.ViewBinding
import com.kelin.uikit.databinding.CommonListNoRefreshBinding
import com.kelin.uikit.delegate.NormalItemListDelegate
import com.kelin.uikit.listcell.Cell

class MoreFunctionsDelegate : NormalItemListDelegate<MoreFunctionsDelegate.Callback, CommonListNoRefreshBinding, Cell<out ViewBinding>>() {

    interface Callback: NormalItemListDelegateCallback<Cell<out ViewBinding>>

}
