/*
 * Supplies a 20 dp bottom padding for reply cells, in pixels.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.uikit.dp2px

object ReplyCellBottomPadding : () -> Int {
    override fun invoke(): Int = 20.dp2px
}
