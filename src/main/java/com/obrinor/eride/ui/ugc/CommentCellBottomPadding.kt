/*
 * Supplies a 30 dp bottom padding for comment cells, converted to pixels.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.uikit.dp2px

object CommentCellBottomPadding : () -> Int {
    override fun invoke(): Int = 30.dp2px
}
