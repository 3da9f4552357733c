/*
 * Adapts a yes/no callback so that dismissListener runs only when the answer is true and is
 * skipped for false.
 */
package com.obrinor.eride.util

class ConfirmDialogOnSure(
    private val dismissListener: () -> Unit
) : (Boolean) -> Unit {

    override fun invoke(sure: Boolean) {
        if (sure) dismissListener()
    }
}
