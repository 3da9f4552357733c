/*
 * A no-argument action that, when invoked, asks the given fragment to check and refresh its
 * current selection.
 */
package com.obrinor.eride.ui.optional

/**
 * <pre>
 *     desc   : 体验商品修改动作
 * </pre>
 */
internal class OnChangeCommodityAction(private val fragment: OptionalPreviewFragment) : () -> Unit {
    override fun invoke() {
        fragment.checkAndRefreshSelected()
    }
}
