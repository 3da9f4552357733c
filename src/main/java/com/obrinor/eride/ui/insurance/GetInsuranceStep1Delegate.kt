/*
 * Collects the applicant's name, ID card and mobile, and keeps Next disabled until all three pass
 * updateButtonEnable. The same check runs from one after-text-changed listener shared by every
 * field and again after setInitialData fills the fields from ApplicantInfo. This keeps the button
 * in step with the text shown. A Next click hands the three current values to
 * Callback.onGoNextStep.
 */
package com.obrinor.eride.ui.insurance

import android.text.Editable
import android.view.View
import android.widget.Button

import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.widget.formview.FormView
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.ApplicantInfo
import com.obrinor.eride.tools.textwatch.AccountTextWatch
import androidx.viewbinding.ViewBinding

class GetInsuranceStep1Delegate : CommonViewDelegate<GetInsuranceStep1Delegate.Callback, ViewBinding, ApplicantInfo>() {

    override val rootLayoutId: Int
        get() = R.layout.fragment_get_insurance_step1

    interface Callback : CommonViewDelegateCallback {
        fun onGoNextStep(name: String, idCard: String, mobile: String)
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        bindClickEvent(containerView.findViewById(R.id.btnNextStep))

        // All three fields are re-read on every edit because the button depends on the whole form,
        // not just the field that changed.
        val onTextChangedListener = { _: FormView, _: Editable ->
            val name = containerView.findViewById<FormView>(R.id.fvApplicant).value
            val idCard = containerView.findViewById<FormView>(R.id.fvIdCard).value
            val mobile = containerView.findViewById<FormView>(R.id.fvMobile).value
            updateButtonEnable(name, idCard, mobile)
        }
        // The same lambda instance is registered on all three fields.
        onTextChangedListener.run {
            containerView.findViewById<FormView>(R.id.fvApplicant).setAfterTextChangedListener(this)
            containerView.findViewById<FormView>(R.id.fvIdCard).setAfterTextChangedListener(this)
            containerView.findViewById<FormView>(R.id.fvMobile).setAfterTextChangedListener(this)
        }
    }

    // The ID card number needs at least 15 characters and the mobile must be a valid account.
    private fun updateButtonEnable(name: String?, idCard: String?, mobile: String?) {
        // Whitespace-only values count as blank. For example, a 14-character ID card keeps Next
        // disabled, while 15 or more characters with a non-blank name and a mobile accepted by
        // isAccount enable it.
        containerView.findViewById<Button>(R.id.btnNextStep).isEnabled = !(name.isNullOrBlank() || idCard.isNullOrBlank()
                || idCard.length < 15 || mobile.isNullOrBlank() || !AccountTextWatch.isAccount(mobile))
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when(v.id) {
            // The non-null assertions depend on Next being enabled only after updateButtonEnable
            // found all three values non-blank.
            R.id.btnNextStep -> viewCallback.onGoNextStep(containerView.findViewById<FormView>(R.id.fvApplicant).value!!,
                    containerView.findViewById<FormView>(R.id.fvIdCard).value!!,
                    containerView.findViewById<FormView>(R.id.fvMobile).value!!)
        }
    }

    override fun setInitialData(data: ApplicantInfo) {
        containerView.findViewById<FormView>(R.id.fvApplicant).value = data.name
        containerView.findViewById<FormView>(R.id.fvIdCard).value = data.idCard
        containerView.findViewById<FormView>(R.id.fvMobile).value = data.mobile

        // Called directly so prefilled data sets the button state at once; a complete, valid
        // ApplicantInfo enables Next with no typing.
        updateButtonEnable(data.name, data.idCard, data.mobile)
    }
}
