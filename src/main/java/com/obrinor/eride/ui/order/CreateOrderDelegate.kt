/*
 * Drives the order-creation screen: a list-based view delegate that inflates its layout, sets the
 * icon font on the total, and forwards submit taps to its Callback. The owner changes the total
 * text and the submit button's enabled state through the two setters. Both setters look views up
 * in containerView, so they need bindView to have run first.
 */
package com.obrinor.eride.ui.order

import android.view.View
import android.widget.Button
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import androidx.viewbinding.ViewBinding

class CreateOrderDelegate : ItemListDelegate<CreateOrderDelegate.Callback, ViewBinding, Cell<*>>() {

    override val rootLayoutId = R.layout.fragment_create_order

    override fun getRootLayoutId() = rootLayoutId

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        containerView.findViewById<RichTextView>(R.id.rtvTotalAmount).typeface = AppModule.FontFace.iconFont
        bindClickEvent(containerView.findViewById<Button>(R.id.btnSubmit))
    }

    /**
     * Returns 0, so no page state flag bits are set for this screen.
     */
    override fun getPageStateFlags() = 0

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            // Only the submit button is bound in bindView, so any other id falls through with no
            // action.
            R.id.btnSubmit -> viewCallback.onSubmitOrder()
        }
    }

    fun setTotalAmount(totalAmount: String) {
        containerView.findViewById<RichTextView>(R.id.rtvTotalAmount).text = totalAmount
    }

    fun setSubmitButtonEnable(enable: Boolean) {
        containerView.findViewById<Button>(R.id.btnSubmit).isEnabled = enable
    }

    interface Callback : ItemListDelegate.ItemListDelegateCallback<Cell<*>> {
        fun onSubmitOrder()
    }

}
