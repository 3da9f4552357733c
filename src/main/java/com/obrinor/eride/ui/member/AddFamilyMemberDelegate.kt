/*
 * Builds the add-family-member form: an account field whose input gates the confirm button, and a
 * list of function permission rows built from FamilyMemberFun data. Editable rows get a switch
 * tagged with their model object and share FunSwitchListener, which writes each toggle straight
 * back into that object. Rows that are not editable show a fixed enabled or disabled label
 * instead. Confirming sends the field's text, with spaces removed, to Callback.onAddFamilyMember.
 */
package com.obrinor.eride.ui.member

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.domain.croe.AppFlavors
import com.obrinor.eride.domain.model.FamilyMemberFun
import com.obrinor.eride.tools.textwatch.AccountTextWatch
import com.obrinor.eride.util.isChinaFlavor
import androidx.viewbinding.ViewBinding

class AddFamilyMemberDelegate : CommonViewDelegate<AddFamilyMemberDelegate.Callback, ViewBinding, Any?>() {

    interface Callback : CommonViewDelegate.CommonViewDelegateCallback {
        fun onAddFamilyMember(memberMobile: String)
    }

    /**
     * Lazy, so context is read only when the first row is inflated rather than at construction.
     */
    private val inflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    private fun getCurrentMobile(): String {
        val etPhoneNumber: AppCompatEditText = containerView.findViewById(R.id.etPhoneNumber)
        // Spaces are stripped so formatted input such as "138 0000 0000" yields "13800000000".
        return etPhoneNumber.text.toString().replace(" ", "")
    }

    override fun setInitialData(data: Any?) {
        // Forwards the untyped payload to the typed overload below by casting it to a list of
        // FamilyMemberFun.
        setInitialData(data as List<FamilyMemberFun>)
    }

    override val rootLayoutId = R.layout.fragment_add_family_member

    override fun getRootLayoutId(): Int {
        return rootLayoutId
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        val etPhoneNumber: AppCompatEditText = containerView.findViewById(R.id.etPhoneNumber)
        // Outside the China flavor the same field takes an email address, so only its hint
        // changes.
        if (!AppFlavors.isChinaFlavor()) {
            etPhoneNumber.setHint(R.string.please_input_member_email)
        }
        // AccountTextWatch reports whether the current input is acceptable, and the confirm
        // button's enabled state follows each report.
        AccountTextWatch(etPhoneNumber, null) { _, isEnabled ->
            val btnSure: Button = containerView.findViewById(R.id.btnSure)
            btnSure.isEnabled = isEnabled
        }

        val btnSure: Button = containerView.findViewById(R.id.btnSure)
        // Registers the button so its clicks reach onViewClick.
        bindClickEvent(btnSure)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.btnSure -> {
                getViewCallback().onAddFamilyMember(getCurrentMobile())
            }
        }
    }

    fun setInitialData(data: List<FamilyMemberFun>) {
        val llFunContainer: LinearLayout = containerView.findViewById(R.id.llFunContainer)
        // Clearing first lets repeated calls replace the rows instead of appending duplicates.
        llFunContainer.removeAllViews()
        data.forEach {
            // Passing false for attachToRoot returns the row itself, so it can be filled before
            // addView while the parent still supplies its layout params.
            val cellItem = inflater.inflate(R.layout.cell_member_fun, llFunContainer, false)
            cellItem.findViewById<TextView>(R.id.tvFunName).text = it.funName
            if (it.editable) {
                val scSwitcher = cellItem.findViewById<SwitchCompat>(R.id.scSwitcher)
                scSwitcher.tag = it
                // The checked state is set before the listener is attached, so restoring the saved
                // value does not trigger a write-back.
                scSwitcher.isChecked = it.authorized

                scSwitcher.setOnCheckedChangeListener(
                    FunSwitchListener
                )
                cellItem.findViewById<View>(R.id.tvStatus).visibility = View.GONE
            } else {
                cellItem.findViewById<View>(R.id.scSwitcher).visibility = View.GONE
                cellItem.findViewById<TextView>(R.id.tvStatus).text =
                    cellItem.resources.getString(
                        if (it.authorized) {
                            R.string.enable
                        } else R.string.disable
                    )
            }

            llFunContainer.addView(cellItem)
        }
    }
}
