/*
 * Runnable that, when run, opens StyleHelper's comment dialog for the activity with this hint and
 * length limit, passing a CommentDialogCallback built from this task.
 */
package com.obrinor.eride.ui.common

import com.obrinor.eride.util.StyleHelper

class CommentTask(val activity: WebViewActivity, val hint: String, val maxLength: Int) : Runnable {
    override fun run() {
        StyleHelper.showCommentDialog(activity, hint, maxLength, CommentDialogCallback(this))
    }
}
