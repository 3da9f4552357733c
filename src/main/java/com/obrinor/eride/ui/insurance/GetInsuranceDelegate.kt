/*
 * Shows the insurance offer screen, with a get-insurance button and a list of agreement rows built
 * from GetInsuranceResp. setInitialData sets whether the button is enabled and rebuilds the
 * agreement rows, tagging each row with its item. onViewClick handles the ids of the views given
 * to bindClickEvent: the button, bound once in bindView, and each row, bound as it is created. It
 * reads a row's tag back and forwards the event to Callback.
 */
package com.obrinor.eride.ui.insurance

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.model.CommonAgreementItem
import com.obrinor.eride.domain.model.GetInsuranceResp
import androidx.viewbinding.ViewBinding

class GetInsuranceDelegate : CommonViewDelegate<GetInsuranceDelegate.Callback, ViewBinding, GetInsuranceResp>() {

    override val rootLayoutId: Int
        get() = R.layout.fragment_get_insurance

    interface Callback : CommonViewDelegateCallback {
        fun onSeeMore(agreementItem: CommonAgreementItem)
        fun onGetInsurance()
    }

    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)

        bindClickEvent(containerView.findViewById(R.id.btnGetInsuranceFree))
    }

    override fun setInitialData(data: GetInsuranceResp) {
        // Enabled only when the response allows buying and experience mode is off, so canBuy true
        // in experience mode still leaves it disabled.
        containerView.findViewById<Button>(R.id.btnGetInsuranceFree).isEnabled = data.canBuy && !AppModule.isExperienceMode
        containerView.findViewById<LinearLayout>(R.id.llAgreementContainer).run {
            // Clearing first keeps a repeated setInitialData from adding a second copy of every
            // row.
            removeAllViews()
            data.agreements.forEach { item ->
                inflater.inflate(R.layout.cell_common_agreement, this, false).run {
                    bindClickEvent(findViewById<LinearLayout>(R.id.llContainer).also {
                        // Every row shares the id llContainer, so this tag is the only way
                        // onViewClick can tell which agreement was clicked.
                        it.tag = item
                    })
                    findViewById<TextView>(R.id.tvAgreementName).text = item.title
                    addView(this)
                }
            }
        }
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when(v.id) {
            // The cast requires every clicked llContainer to carry a CommonAgreementItem tag, as
            // set in setInitialData.
            R.id.llContainer -> viewCallback.onSeeMore(v.tag as CommonAgreementItem)
            R.id.btnGetInsuranceFree -> viewCallback.onGetInsurance()
        }
    }
}
