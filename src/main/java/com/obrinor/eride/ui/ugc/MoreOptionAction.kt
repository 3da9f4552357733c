/*
 * Handles an entry chosen from the post's more-options menu by matching it against the report and
 * shield labels. Each match first shows a confirm dialog. Only when the user confirms does it send
 * the request through the fragment's report proxy or its shield proxy.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.R
import com.obrinor.eride.domain.argument.ShieldReq
import com.obrinor.eride.domain.model.PostPublisher
import com.obrinor.eride.util.StyleHelper

class MoreOptionAction(
    private val publisher: PostPublisher,
    private val report: String,
    private val shield: String,
    private val fragment: NormalPostDetailFragment
) : (String) -> Unit {
    override fun invoke(operation: String  ) {
        // Labels are compared by string value; text that matches neither label does nothing.
        if (operation == report) {
            // 提示确认“举报”。
            StyleHelper.showConfirmDialogOnSure(
                fragment.requireActivity(),
                fragment.getString(R.string.report_content),
                fragment.getString(R.string.report_post_tip)
            ) {
                // Reports by the fragment's initial request id, not by the publisher.
                fragment.reportProxy.request(fragment.initialRequestId)
            }
        } else if (operation == shield) {
            // 提示确认“屏蔽”。
            StyleHelper.showConfirmDialogOnSure(
                fragment.requireActivity(),
                fragment.getString(R.string.warn),
                fragment.getString(R.string.shield_publisher_tip)
            ) {
                // Shield request carries the publisher's nickname and id with the flag set to
                // true.
                fragment.shieldProxy.request(
                    ShieldReq(
                        publisher.nickName,
                        publisher.id,
                        true
                    )
                )
            }
        }
    }
}
