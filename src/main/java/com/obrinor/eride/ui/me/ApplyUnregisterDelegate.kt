/*
 * Runs the account-unregister screen. bindView wires the toolbar, the agreement link and the
 * confirm button to the callback, and setInitialData fills the screen from the server response.
 * Each unregister condition in the response marks its own row, and the agreement and confirm group
 * appears only when no condition is present. Confirming needs the agreement checkbox ticked;
 * otherwise a toast asks the user to agree, and onUnregister is not called.
 */
package com.obrinor.eride.ui.me

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.tools.ToastUtil
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.ApplyUnregisterResp
import com.obrinor.eride.domain.model.UnregisterConditions
import androidx.viewbinding.ViewBinding

class ApplyUnregisterDelegate : CommonViewDelegate<ApplyUnregisterDelegate.Callback, ViewBinding, ApplyUnregisterResp>() {

    override val rootLayoutId = R.layout.fragment_apply_unregister

    interface Callback : CommonViewDelegateCallback {

        fun onCheckAgreement()
        override fun finish()
        fun onUnregister()
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // Pads the toolbar parent by the status bar height so the toolbar is drawn below the
        // status bar.
        containerView.findViewById<View>(R.id.rlToolbarParent).setPadding(0, StatusBarHelper.getStatusBarOffsetPx(context), 0, 0)
        containerView.findViewById<RichTextView>(R.id.rtvAgreement).setOnLinkClickListener {
            viewCallback.onCheckAgreement()
        }
        val btnConfirm = containerView.findViewById<Button>(R.id.btnConfirm)
        // Registered through bindClickEvent so taps arrive in onViewClick, where the agreement
        // checkbox is read.
        bindClickEvent(btnConfirm)
        containerView.findViewById<Toolbar>(R.id.my_awesome_toolbar).apply {
            setNavigationIcon(R.drawable.ic_navigation_dark)
            setNavigationOnClickListener {
                viewCallback.finish()
            }
        }
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        if (v.id == R.id.btnConfirm) {
            val cbAgreement = containerView.findViewById<AppCompatCheckBox>(R.id.cbAgreement)
            if (cbAgreement.isChecked)
                viewCallback.onUnregister()
            else
                ToastUtil.showShortToast(R.string.please_agree_agreement)
        }
    }

    override fun setInitialData(data: ApplyUnregisterResp) {
        // An empty condition list means nothing blocks unregistering, so it chooses the "can
        // apply" tip.
        containerView.findViewById<TextView>(R.id.tvApplyUnregisterTip).setText(if (data.conditions.isEmpty()) R.string.can_apply_unregister_tip else R.string.can_not_apply_unregister_tip)

        // The selected state on both the icon and the text marks a condition that is present. For
        // example, conditions = [UNBIND_CAR] selects the car row and shows the have-car text,
        // while the order row stays unselected and shows the no-order text.
        val unbindCarCondition = data.conditions.contains(UnregisterConditions.UNBIND_CAR)
        containerView.findViewById<AppCompatImageView>(R.id.ivUnbindCarCondition).isSelected = unbindCarCondition
        containerView.findViewById<TextView>(R.id.tvUnbindCarCondition).apply {
            isSelected = unbindCarCondition
            setText(if (unbindCarCondition) R.string.account_have_car else R.string.account_have_no_car)
        }

        val finishedOrderCondition = data.conditions.contains(UnregisterConditions.UNFINISHED_ORDER)
        containerView.findViewById<AppCompatImageView>(R.id.ivFinishedOrderCondition).isSelected = finishedOrderCondition
        containerView.findViewById<TextView>(R.id.tvFinishedOrderCondition).apply {
            isSelected = finishedOrderCondition
            setText(if (finishedOrderCondition) R.string.account_have_order else R.string.account_have_no_order)
        }

        // The agreement text is filled only when the group is shown. Its title is wrapped in a
        // clickable colored rich tag, which lets the link listener set in bindView call
        // onCheckAgreement.
        containerView.findViewById<Group>(R.id.gUnregister).visibility = if (data.conditions.isEmpty()) {
            containerView.findViewById<RichTextView>(R.id.rtvAgreement).text = getString(R.string.unregister_agreements, "<rich color=${"#666666"} clickable=${data.agreement.title}>《${data.agreement.title}》</rich>")
            View.VISIBLE
        } else View.GONE
    }
}
