/*
 * Factory that returns a new DoubleClickHandler on each invocation.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.uikit.tools.DoubleClickHandler

object DcHandlerInitializer : () -> DoubleClickHandler {

    override fun invoke(): DoubleClickHandler = DoubleClickHandler()

}
