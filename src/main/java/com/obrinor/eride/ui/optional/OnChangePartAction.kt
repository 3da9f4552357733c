/*
 * A no-argument action for part changes; invoking it makes the held fragment re-check and refresh
 * the selection.
 */
package com.obrinor.eride.ui.optional

/**
 * <pre>
 *     desc   : 修改配件行为
 * </pre>
 */
internal class OnChangePartAction(private val fragment: OptionalPreviewFragment): () -> Unit {
    override fun invoke() {
        fragment.checkAndRefreshSelected()
    }
}
