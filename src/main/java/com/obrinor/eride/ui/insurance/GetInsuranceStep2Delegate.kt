/*
 * Shows the second insurance step. It fills the vehicle fields and a line of agreement links from
 * the step-2 response, and it shows the insured's name. Link clicks and the commit tap go to the
 * Callback. The commit tap reaches onCommit only while the agreement checkbox is ticked.
 */
package com.obrinor.eride.ui.insurance

import android.view.View
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.domain.emptyToPlaceholder
import com.obrinor.eride.domain.model.ApplicantInfo
import com.obrinor.eride.domain.model.GetInsuranceStep2Resp
import kotlinx.android.synthetic.main.fragment_get_insurance_step2.view.*
import androidx.viewbinding.ViewBinding

class GetInsuranceStep2Delegate : CommonViewDelegate<GetInsuranceStep2Delegate.Callback, ViewBinding, GetInsuranceStep2Resp>() {
    override val rootLayoutId = R.layout.fragment_get_insurance_step2

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // The link string is passed on unchanged. The fragment matches it against agreement
        // titles, which setInitialData puts in each link's clickable attribute.
        containerView.rtvAgreement.setOnLinkClickListener {
            viewCallback.onCheckAgreement(it)
        }
        // Registering btnCommit sends its taps to onViewClick below.
        bindClickEvent(containerView.btnCommit)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when(v.id) {
            R.id.btnCommit -> {
                // If the box is unticked, onCommit is never called and only a toast appears.
                if (containerView.cbAgreement.isChecked) {
                    viewCallback.onCommit()
                } else {
                    ToastUtil.showShortToast(R.string.agree_agreement_please)
                }
            }
        }
    }

    fun setApplicantInfo(info: ApplicantInfo) {
        containerView.tvTheInsured.text = info.name
    }

    /**
     * Two agreements titled A and B are joined with no separator into two rich tags, one after the
     * other. With no agreements, an empty string is formatted into insurance_agreements.
     */
    override fun setInitialData(data: GetInsuranceStep2Resp) {
        val insuranceCarInfo = data.insuranceCarInfo
        containerView.tvCarVersion.text = insuranceCarInfo.vehicleModel
        containerView.tvCarCode.text = insuranceCarInfo.barcode
        // If the battery code is empty, the field gets the no_data text through
        // emptyToPlaceholder.
        containerView.tvBatteryCode.text = emptyToPlaceholder(insuranceCarInfo.batteryCode, getString(R.string.no_data))
        // Each agreement becomes a clickable rich-text link keyed by its title.
        containerView.rtvAgreement.text = getString(R.string.insurance_agreements,
            data.agreements.joinToString(separator = "", transform = { "<rich color=#666666 clickable=" + it.title + ">《${it.title}》</rich>" }))
    }

    /**
     * The fragment's inner callback class implements this.
     */
    interface Callback : CommonViewDelegate.CommonViewDelegateCallback {
        fun onCheckAgreement(click: String)
        fun onCommit()
    }
}
