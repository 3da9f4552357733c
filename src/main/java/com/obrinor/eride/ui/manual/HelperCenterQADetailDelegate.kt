/*
 * Shows one question's detail: its title, an optional description and operation, the solution, and
 * a contact-service button whose clicks are forwarded to the Callback. setManualItem reaches the
 * views through synthetic layout references, so it only works once the
 * fragment_helper_center_detail view is bound.
 */
package com.obrinor.eride.ui.manual

import android.view.View
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.HelperCenterQAItem
import kotlinx.android.synthetic.main.fragment_helper_center_detail.*
import androidx.viewbinding.ViewBinding

class HelperCenterQADetailDelegate : BaseViewDelegate<HelperCenterQADetailDelegate.Callback, ViewBinding>() {

    override val rootLayoutId = R.layout.fragment_helper_center_detail

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // Registers the button so that its clicks reach onViewClick below.
        bindClickEvent(btnContactService)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        if (v.id == R.id.btnContactService) {
            viewCallback.onContactService()
        }
    }

    fun setManualItem(manualItem: HelperCenterQAItem) {
        tvIssueName.text = manualItem.title

        // Each optional section hides its label together with its text when the value is null or
        // blank, so no empty heading is left on screen.
        if (manualItem.desc.isNullOrBlank()) {
            tvIssueDescLabel.visibility = View.GONE
            tvIssueDesc.visibility = View.GONE
        } else {
            tvIssueDescLabel.visibility = View.VISIBLE
            tvIssueDesc.visibility = View.VISIBLE
            tvIssueDesc.text = manualItem.desc
        }

        if (manualItem.operation.isNullOrBlank()) {
            tvIssueOperationLabel.visibility = View.GONE
            tvIssueOperation.visibility = View.GONE
        } else {
            tvIssueOperationLabel.visibility = View.VISIBLE
            tvIssueOperation.visibility = View.VISIBLE
            tvIssueOperation.text = manualItem.operation
        }

        tvIssueSolution.text = manualItem.solution
    }

    interface Callback : BaseViewDelegateCallback {

        fun onContactService()
    }
}
