/*
 * Runs the form where the user gives an express company and a bill number for an order item. The
 * company field is not typed into. Tapping it hides the keyboard and asks the Callback to pick a
 * company, and the chosen name comes back through onExpressSelected. The commit button is enabled
 * only while both fields are non-blank. This is rechecked on each bill-number edit and on each
 * company selection. A commit tap passes both values to onCommit.
 */
package com.obrinor.eride.ui.order

import android.view.View
import android.widget.Button
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.tools.KeyBordUtil
import com.kelin.uikit.widget.formview.FormView
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.model.OrderSkuInfo
import com.obrinor.eride.ui.order.cell.OrderSkuInfoCell
import androidx.viewbinding.ViewBinding

class EditExpressInfoDelegate : BaseViewDelegate<EditExpressInfoDelegate.Callback, ViewBinding>() {

    override val rootLayoutId = R.layout.fragment_edit_express_info

    override fun getRootLayoutId() = rootLayoutId

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        containerView.findViewById<RichTextView>(R.id.tvPrice).typeface = AppModule.FontFace.iconFont
        // The listener's text is the new bill number, while the company is read fresh from its
        // field; for example, a set company with text "  " leaves commit disabled.
        containerView.findViewById<FormView>(R.id.fvExpressBillNo).setAfterTextChangedListener { _, text ->
            containerView.findViewById<Button>(R.id.btnCommit).isEnabled = !containerView.findViewById<FormView>(R.id.fvExpressCompany).getValue().isNullOrBlank() && text.isNotBlank()
        }
        bindClickEvent(containerView.findViewById<FormView>(R.id.fvExpressCompany), containerView.findViewById<Button>(R.id.btnCommit))
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.fvExpressCompany -> {
                KeyBordUtil.hideSoftKeyboard(v)
                viewCallback.onSelectExpressCompany()
            }
            R.id.btnCommit -> {
                val expressBillNo = containerView.findViewById<FormView>(R.id.fvExpressBillNo).getValue()
                val expressName = containerView.findViewById<FormView>(R.id.fvExpressCompany).getValue()
                // Both values are checked again at tap time; if either is null or blank, the tap
                // does nothing.
                if (!expressBillNo.isNullOrBlank() && !expressName.isNullOrBlank())
                    viewCallback.onCommit(expressBillNo, expressName)
            }
        }
    }

    fun setTargetSku(orderSkuInfo: OrderSkuInfo) {
        OrderSkuInfoCell.bindView(containerView.findViewById<View>(R.id.clOrderSkuInfo), orderSkuInfo, true)
    }

    fun onExpressSelected(expressName: String) {
        containerView.findViewById<FormView>(R.id.fvExpressCompany).setValue(expressName)
        // The company has just been set, so the bill number alone decides whether commit is
        // enabled.
        containerView.findViewById<Button>(R.id.btnCommit).isEnabled = !containerView.findViewById<FormView>(R.id.fvExpressBillNo).getValue().isNullOrBlank()
    }

    interface Callback : BaseViewDelegate.BaseViewDelegateCallback {
        fun onSelectExpressCompany()
        fun onCommit(billNo: String, companyName: String)
    }

}
