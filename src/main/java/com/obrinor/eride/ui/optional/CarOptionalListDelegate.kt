/*
 * Declares the view delegate for the car option list, which uses the common no-refresh list layout
 * with CarOptionalListCell items.
 */
package com.obrinor.eride.ui.optional

import com.kelin.uikit.databinding.CommonListNoRefreshBinding
import com.kelin.uikit.delegate.ItemListDelegate
import com.obrinor.eride.ui.optional.cell.CarOptionalListCell

class CarOptionalListDelegate :
    ItemListDelegate<CarOptionalListDelegate.Callback, CommonListNoRefreshBinding, CarOptionalListCell>() {
    /**
     * Adds nothing to the item-list callback.
     */
    interface Callback : ItemListDelegateCallback<CarOptionalListCell> {

    }
}
