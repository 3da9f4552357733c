/*
 * Shows the SOS contact list with a bottom button that asks the callback to add a contact. The
 * button is disabled once the list holds five entries.
 */
package com.obrinor.eride.ui.car

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CommonListBottomButtonNoRefreshBinding

class SosSettingsDelegate :
    ItemListDelegate<SosSettingsDelegate.Callback, CommonListBottomButtonNoRefreshBinding, Cell<out ViewBinding>>() {

    override fun presentView(viewPresenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.presentView(viewPresenter, savedInstanceState)
        vb.btnOperation.text = getString(R.string.add_contact)
        // Registers the button so that its clicks reach onViewClick.
        bindClickEvent(vb.btnOperation)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        if (v.id == vb.btnOperation.id) {
            viewCallback.onAddContact()
        }
    }

    override fun setInitialData(data: List<Cell<out ViewBinding>>) {
        super.setInitialData(data)
        // With 4 items the button stays enabled, and with 5 it is disabled, which caps the list
        // through this screen.
        vb.btnOperation.isEnabled = data.size < 5
    }

    /**
     * Extends the list callback with the add action that the bottom button triggers.
     */
    interface Callback : ItemListDelegate.ItemListDelegateCallback<Cell<out ViewBinding>> {

        fun onAddContact()
    }
}
