/*
 * List delegate for replace battery order details that accepts cells of any binding type. Apart
 * from the base list behaviour, it only paints the list background white after the superclass has
 * bound the views.
 */
package com.obrinor.eride.ui.battery

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.kelin.uikit.databinding.CommonListBinding
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R

class ReplaceBatteryOrderDetailDelegate :
    ItemListDelegate<ReplaceBatteryOrderDetailDelegate.Callback, CommonListBinding, Cell<out ViewBinding>>() {

    override fun bindView(viewPresenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.bindView(viewPresenter, savedInstanceState)
        recyclerView.setBackgroundResource(R.color.color_white)
    }

    /**
     * Adds nothing to the base list callback.
     */
    interface Callback : ItemListDelegate.ItemListDelegateCallback<Cell<out ViewBinding>>
}
