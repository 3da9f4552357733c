/*
 * Renders the user's insurance page: bindView wires the claims button and the agreement links to
 * the Callback, setInitialData fills the policy fields and the agreement line from a
 * MyInsuranceResp, and the empty-state hooks offer a button to get insurance. The delegate only
 * formats and displays data; every user action is forwarded to the Callback, which
 * MyInsuranceFragment implements.
 */
package com.obrinor.eride.ui.insurance

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.R
import com.obrinor.eride.domain.emptyToPlaceholder
import com.obrinor.eride.domain.model.MyInsuranceResp
import com.obrinor.eride.domain.typemodel.InsuranceStatus
import com.obrinor.eride.util.formatToMobile
import com.obrinor.eride.util.getString
import androidx.viewbinding.ViewBinding

class MyInsuranceDelegate
    : CommonViewDelegate<MyInsuranceDelegate.Callback, ViewBinding, MyInsuranceResp>() {

    override val pageStateFlags: Int
        get() = 7

    override val rootLayoutId: Int
        get() = R.layout.fragment_my_insurance

    // Button clicks registered through bindClickEvent come back through onViewClick, while
    // agreement link clicks skip it and pass the clicked link's string straight to
    // onCheckAgreement.
    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)

        val btnApplyClaims = containerView.findViewById<Button>(R.id.btnApplyClaims)
        bindClickEvent(btnApplyClaims)

        val checkAgreements = containerView.findViewById<RichTextView>(R.id.tvCheckAgreements)
        checkAgreements.setOnLinkClickListener { viewCallback.onCheckAgreement(it) }
    }

    // Calls super first so base handling still runs; any id other than btnApplyClaims is ignored
    // here.
    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.btnApplyClaims -> viewCallback.onApplyClaims()
        }
    }

    // Supplies only the empty-state title and button text; the button's action is handled
    // separately in onEmptyButtonClick, which asks the Callback to open the get-insurance flow.
    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        option.title = getString(R.string.you_have_no_insurance)
        option.btnText = getString(R.string.get_free)
    }

    override fun onEmptyButtonClick() {
        viewCallback.onGetInsurance()
    }

    // When insuranceInfo is null the policy views are left as they are, and only the agreement
    // line below is filled.
    override fun setInitialData(data: MyInsuranceResp) {
        val insuranceInfo = data.insuranceData.insuranceInfo
        if (insuranceInfo != null) {
            val tvInsuranceStatus = containerView.findViewById<TextView>(R.id.tvInsuranceStatus)
            // Turns the status enum into a localized label through the private status extension at
            // the end of this file.
            tvInsuranceStatus.text = insuranceInfo.status.status

            val tvInsuranceTimeRangeValue =
                containerView.findViewById<TextView>(R.id.tvInsuranceTimeRangeValue)
            // Fills a_until_b with the start time first and insureEntTime second, so this argument
            // order decides which time appears first.
            tvInsuranceTimeRangeValue.text = getString(
                R.string.a_until_b,
                insuranceInfo.insureStartTime,
                insuranceInfo.insureEntTime
            )

            val tvOrderNo = containerView.findViewById<TextView>(R.id.tvOrderNo)
            tvOrderNo.text = insuranceInfo.policyNumber

            val tvApplicant = containerView.findViewById<TextView>(R.id.tvApplicant)
            tvApplicant.text = insuranceInfo.beneficiary

            val tvIdCard = containerView.findViewById<TextView>(R.id.tvIdCard)
            tvIdCard.text = insuranceInfo.idCard

            val tvMobile = containerView.findViewById<TextView>(R.id.tvMobile)

            tvMobile.text = insuranceInfo.mobile.formatToMobile

            val tvCarVersion = containerView.findViewById<TextView>(R.id.tvCarVersion)
            tvCarVersion.text = insuranceInfo.vehicleModel

            val tvCarCode = containerView.findViewById<TextView>(R.id.tvCarCode)
            tvCarCode.text = insuranceInfo.barcode

            val tvBatteryCode = containerView.findViewById<TextView>(R.id.tvBatteryCode)
            // Unlike the other fields, which are shown as received, batteryCode goes through
            // emptyToPlaceholder with the no_data text.
            tvBatteryCode.text = insuranceInfo.batteryCode.emptyToPlaceholder(getString(R.string.no_data))

            val tvTheInsured = containerView.findViewById<TextView>(R.id.tvTheInsured)
            tvTheInsured.text = insuranceInfo.beneficiary
        }

        val tvCheckAgreements = containerView.findViewById<RichTextView>(R.id.tvCheckAgreements)

        // Each agreement becomes one rich tag whose clickable value is its title, and the tags are
        // joined with no separator, so titles A and B give two adjacent tags showing 《A》《B》. The
        // fragment finds the agreement by comparing the clicked string with titles, so the title
        // must stay the clickable value.
        tvCheckAgreements.text = getString(
            R.string.check_something,
            data.agreements.joinToString("") { "<rich color=#666666 clickable=${it.title}>《${it.title}》</rich>" }
        )
    }

    // Implemented by MyInsuranceFragment; each method answers one user action on this page.
    interface Callback : CommonViewDelegate.CommonViewDelegateCallback {

        fun onGetInsurance()

        fun onCheckAgreement(click: String)

        fun onApplyClaims()
    }
}

/**
 * This is a when expression with no else branch, so the compiler requires a label for every
 * InsuranceStatus value, and adding a status means adding a case here.
 */
private val InsuranceStatus.status: String
    get() = when (this) {
        InsuranceStatus.NOT_EFFECTIVE -> getString(R.string.not_effective)
        InsuranceStatus.EFFECTIVE -> getString(R.string.effective)
        InsuranceStatus.LOSE_EFFICACY -> getString(R.string.lose_efficacy)
        InsuranceStatus.RETREATING -> getString(R.string.retreating)
        InsuranceStatus.RETREATED -> getString(R.string.retreated)
    }
