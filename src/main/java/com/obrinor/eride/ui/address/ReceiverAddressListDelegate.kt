/*
 * Sets up the address list's view: a swipe-refresh list above one bottom button, with its own
 * empty-state title. bindView registers the bottom button for clicks, and onViewClick then sends
 * them to the Callback's onCreateNewAddress. setIsForDeliver looks up that button in
 * containerView, so call it only after the view is bound.
 */
package com.obrinor.eride.ui.address

import android.view.View
import android.widget.Button
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.ui.address.cell.ReceiverNameCell
import androidx.viewbinding.ViewBinding

class ReceiverAddressListDelegate : ItemListDelegate<ReceiverAddressListDelegate.Callback, ViewBinding, ReceiverNameCell>() {

    /**
     * Sets the title shown in place of the list when it has no items.
     */
    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        option.setTitle(getString(R.string.you_have_no_receiver_address))
    }

    override fun getRootLayoutId(): Int = R.layout.common_list_bottom_button
    override fun getDataViewId(): Int = com.kelin.mapkit.R.id.swipe_refresh_layout

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        bindClickEvent(containerView.findViewById<Button>(R.id.btnOperation))
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        // Only the bottom button starts creation; super.onViewClick has already run for every
        // click.
        if(v.id ==R.id.btnOperation){
            viewCallback.onCreateNewAddress()
        }
    }

    /**
     * true shows the create-new-address label and false shows the create-new-receiver label; the
     * button is looked up again on each call.
     */
    fun setIsForDeliver(forDeliver:Boolean){
        containerView.findViewById<Button>(R.id.btnOperation).setText(if(forDeliver)R.string.create_new_address else R.string.create_new_receiver)
    }

    private fun checkDefault(cell: ReceiverNameCell) {
        if (cell.item.isDefault) {
            adapter.dataList.indexOfFirst { it.item.isDefault }.apply {
                if (this >= 0) {
                    (adapter.dataList[this] as ReceiverNameCell).item.isDefault = false
                    adapter.notifyItemChanged(this)
                }
            }
        }
    }

    /**
     * Adds the one bottom-button action to the list callback; the fragment's inner callback class
     * implements it.
     */
    interface Callback : ItemListDelegateCallback<ReceiverNameCell> {
        fun onCreateNewAddress()
    }
}
