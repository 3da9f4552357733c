package com.obrinor.eride.ui.common

internal class CommentDialogCallback(private val task: CommentTask) : (String) -> Unit {

    override fun invoke(it: String) {
        // Escape the text so it stays inside the JavaScript string literal.
        task.activity.webView.loadUrl("javascript:onCommentDone('" + it.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n") + "')")
    }
}
