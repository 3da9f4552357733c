/*
 * Passes a link tapped in a rich-text dialog's message on to the agree callback.
 */
package com.obrinor.eride.util

import android.app.Activity

internal class CommonRichDialogLinkHandler(
    private val onAgree: (Boolean?, String?) -> Unit,
    private val title: String,
    private val richMessage: String,
    private val activity: Activity,
    private val btnNegativeText: String,
    private val btnPositiveText: String
) : ((String) -> Unit) {
    override fun invoke(it: String) {
        // A null choice marks this as a link tap, not an answer.
        onAgree.invoke(null, it)
    }
}
