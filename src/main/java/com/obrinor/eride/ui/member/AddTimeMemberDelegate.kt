/*
 * Drives the add-time-member form. It copies the invitee name and the complete mobile number into
 * a shared TimeMemberReq, and after each edit it enables the save button only when that request's
 * isCanSave allows it. setInitData must run before any watcher or click handler fires, because
 * they all write to the lateinit member. Saving is left to the Callback. Picking a day range hands
 * the Callback a listener that stores the chosen day count, relabels the field and checks the
 * button again.
 */
package com.obrinor.eride.ui.member

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.databinding.FragmentAddTimeMemberBinding
import com.obrinor.eride.domain.argument.TimeMemberReq
import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.tools.textwatch.AccountTextWatcher
import com.obrinor.eride.util.netWork

class AddTimeMemberDelegate : BaseViewDelegate<AddTimeMemberDelegate.Callback, FragmentAddTimeMemberBinding>() {

    /**
     * Supplied by setInitData and edited in place. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var member: TimeMemberReq

    interface Callback : BaseViewDelegateCallback {
        fun onSaveAndNotify()
        fun onSelectTimeRange(listener: (Int) -> Unit)
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.bindView(viewPresenter, savedInstanceState)
        bindClickEvent(vb.ivInviteeNameClear, vb.fvKeyTimeRange, vb.btnSaveAndNotify)
        // Starts hidden; afterTextChanged then shows it only while the name field holds non-blank
        // text.
        vb.ivInviteeNameClear.visibility = View.GONE
        vb.etInviteeName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                vb.ivInviteeNameClear.visibility = if (s.isNullOrBlank()) View.GONE else View.VISIBLE
                // Blank text is still stored, so whether a blank name blocks saving is left to
                // isCanSave.
                member.name = s?.toString().toNoNull()
                checkCondition()
            }

        })

        // Only a complete number is kept. A partial one clears mobile, so the save button turns
        // off while the number is being typed.
        AccountTextWatcher(vb.etInviteeMobile, vb.ivInviteeMobileClear) { account, integrity ->
            if (integrity) {
                member.mobile = account
            } else {
                member.mobile = ""
            }
            checkCondition()
        }
    }

    private fun checkCondition() {
        vb.btnSaveAndNotify.isEnabled = member.isCanSave()
    }

    fun setInitData(carImage: String, member: TimeMemberReq) {
        this.member = member
        vb.ivCarImage.netWork(carImage, R.drawable.img_car_default)
        vb.fvKeyTimeRange.setValue(getString(R.string.days_d2, member.days))
    }

    override fun onViewClick(v: View) {
        when (v) {
            vb.btnSaveAndNotify -> viewCallback.onSaveAndNotify()
            // Setting null text fires afterTextChanged, which hides the icon, clears member.name
            // and checks the button again.
            vb.ivInviteeNameClear -> vb.etInviteeName.setText(null)
            vb.fvKeyTimeRange -> viewCallback.onSelectTimeRange {
                member.days = it
                vb.fvKeyTimeRange.setValue(getString(R.string.days_d2, it))
                checkCondition()
            }
        }
    }
}
