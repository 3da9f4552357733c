/*
 * Drives the car feedback form: a text watcher keeps a character counter and the commit button's
 * enabled state in step with the typed content, and the contact field starts out filled with the
 * logged-in user's phone number. The host calls onIssueTypeSelected once the user picks a type,
 * which stores it and re-checks whether commit is allowed. Clicks on the issue-type field and the
 * commit button go to onViewClick, and commit first uploads the attachments, then hands the type,
 * text, uploaded attachments and contact to the Callback.
 */
package com.obrinor.eride.ui.car

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.domain.emptyToPlaceholder
import com.obrinor.eride.domain.getNotNull
import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.domain.model.Attachment
import com.obrinor.eride.domain.model.FeedBackType
import com.obrinor.eride.domainimpl.getStringText
import com.obrinor.eride.user.UserManager
import kotlinx.android.synthetic.main.fragment_car_feed_back.view.*
import androidx.viewbinding.ViewBinding

class FeedBackDelegate : CommonViewDelegate<FeedBackDelegate.Callback, ViewBinding, List<FeedBackType>>() {
    override val rootLayoutId: Int = R.layout.fragment_car_feed_back

    override fun setInitialData(data: List<FeedBackType>) {

    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // The limit of 200 is only displayed here, and this class does not itself cut the text at
        // that length.
        containerView.tvTextCounter.text = "0/200"
        containerView.fvContactType.setValue(UserManager.instance.userOrNull?.phoneNumber)
        containerView.etFeedbackContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each edit re-runs the commit check, so clearing the text disables the button
                // again.
                checkCanCommit()
                // For example, 12 typed characters show as 12/200.
                containerView.tvTextCounter.text = "${s?.length.toNoNull()}/200"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        bindClickEvent(containerView.fvIssueType, containerView.btnCommitFeedback)
    }

    /**
     * Stays null until the host reports a selection, and checkCanCommit treats null as not ready.
     */
    private var feedbackType: FeedBackType? = null

    internal fun onIssueTypeSelected(type: FeedBackType) {
        feedbackType = type
        containerView.fvIssueType.setValue(type.name.emptyToPlaceholder(getString(R.string.problem_desc)))
        checkCanCommit()
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.fvIssueType -> viewCallback.onSelectIssueType()
            R.id.btnCommitFeedback -> {
                containerView.avAttachments.upload {
                    // The commit waits for the upload callback, so the Callback receives the
                    // uploaded attachments, and if no type was ever chosen the ideaInstance type
                    // is sent.
                    viewCallback.commitFeedback(
                        feedbackType = feedbackType ?: FeedBackType.ideaInstance,
                        content = containerView.etFeedbackContent.getStringText(),
                        attachments = it,
                        contact = containerView.fvContactType.getValue()
                    )
                }
            }
        }
    }

    // Commit is only possible once an issue type is chosen and some content is entered.
    private fun checkCanCommit() {
        containerView.btnCommitFeedback.isEnabled =
            feedbackType.getNotNull() && !containerView.etFeedbackContent.text.isNullOrEmpty()
    }

    /**
     * The hosting presenter implements this: onSelectIssueType asks it to show a type chooser, and
     * commitFeedback hands it the finished form.
     */
    interface Callback : CommonViewDelegate.CommonViewDelegateCallback {
        fun onSelectIssueType()
        fun commitFeedback(
            feedbackType: FeedBackType,
            content: String,
            attachments: List<Attachment>,
            contact: String?
        )
    }
}
