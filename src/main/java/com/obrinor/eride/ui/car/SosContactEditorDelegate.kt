/*
 * Edits an SOS contact's name and mobile, or only a name in car-owner mode, where the mobile group
 * is hidden. Text listeners keep contactName and contactMobile current. After each change
 * checkCanSave enables Save only for valid input that the callback reports as changed. Save passes
 * the values back through Callback.onSaveContact.
 */
package com.obrinor.eride.ui.car

import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.setVisibleOrGone
import com.obrinor.eride.R
import com.obrinor.eride.databinding.FragmentSosContactEditorBinding
import com.obrinor.eride.tools.textwatch.AccountTextWatcher

class SosContactEditorDelegate : BaseViewDelegate<SosContactEditorDelegate.Callback, FragmentSosContactEditorBinding>() {

    interface Callback : BaseViewDelegate.BaseViewDelegateCallback {

        fun isCarOwnerMode(): Boolean

        fun onSaveContact(name: String, mobile: String?)

        fun isChanged(name: String?, mobile: String?): Boolean

    }

    /**
     * Lazy, so the callback is first asked when bindView runs and the answer is kept for this
     * delegate's life.
     */
    private val isCarOwnerMode: Boolean by lazy { viewCallback.isCarOwnerMode() }

    private var contactName: String? = null
    private var contactMobile: String? = null

    override fun bindView(viewPresenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.bindView(viewPresenter, savedInstanceState)
        vb.etContactName.apply {
            hint = if(isCarOwnerMode) getString(R.string.car_owner_name) else getString(R.string.sos_contact_name)
            // Clearing the field, including from the clear icon, lands here with an empty string,
            // which hides the icon and disables Save.
            addTextChangedListener(afterTextChanged = { text ->
                contactName = text?.toString()
                vb.ivTextNameClear.setVisibleOrGone(!contactName.isNullOrBlank())
                checkCanSave()
            })
        }
        vb.gContactMobile.setVisibleOrGone(!isCarOwnerMode)
        AccountTextWatcher(vb.etContactMobile, vb.ivTextMobileClear){ mobile, valid ->
            contactMobile = if (valid) mobile else null
            checkCanSave()
        }

        bindClickEvent(vb.btnSave, vb.ivTextNameClear)
    }

    /**
     * The fields are set before setText so they are ready first. setText then fires the text
     * listeners, which run checkCanSave against the initial values.
     */
    fun setInitData(name: String, mobile: String?) {
        this.contactName = name
        this.contactMobile = mobile
        vb.etContactName.setText(name)
        vb.etContactMobile.setText(mobile)
    }

    private fun checkCanSave() {
        // Example: name "Li" with an invalid mobile gives contactMobile null, so Save stays off
        // unless in car-owner mode.
        vb.btnSave.isEnabled = contactName?.isNotBlank() == true && (isCarOwnerMode || contactMobile != null) && viewCallback.isChanged(contactName, contactMobile)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        if(v == vb.btnSave) {
            contactName?.let { viewCallback.onSaveContact(it, contactMobile) }
        } else if(v == vb.ivTextNameClear) {
            vb.etContactName.setText(null)
        }
    }

}
