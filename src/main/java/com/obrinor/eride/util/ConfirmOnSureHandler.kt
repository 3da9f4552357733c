/*
 * Runs a no-argument callback only when a confirm result is true; a false result does nothing.
 */
package com.obrinor.eride.util

private class ConfirmOnSureHandler(private val dismissListener: () -> Unit) : ((Boolean) -> Unit) {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            dismissListener.invoke()
        }
    }
}
