/*
 * A no-argument action for version changes; invoking it makes the held fragment re-check and
 * refresh the selection.
 */
package com.obrinor.eride.ui.optional

/**
 * <pre>
 *     desc   : 修改车型版本行为
 * </pre>
 */
internal class OnChangeVersionAction(private val fragment: OptionalPreviewFragment): () -> Unit {
    override fun invoke() {
        fragment.checkAndRefreshSelected()
    }
}
