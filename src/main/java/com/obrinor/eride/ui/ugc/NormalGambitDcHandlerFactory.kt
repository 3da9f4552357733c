/*
 * Builds a fresh DoubleClickHandler on every invoke, so callers never share one instance.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.uikit.tools.DoubleClickHandler

/**
 * 创建一个防止快速点击的点击事件处理类
 */
private object NormalGambitDcHandlerFactory: () -> DoubleClickHandler {
    override fun invoke() = DoubleClickHandler()
}
