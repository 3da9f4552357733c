/*
 * Declares one method that builds a ShortcutInfo from a Context; ShortcutAction implements it.
 */
package com.obrinor.eride.model

import android.content.Context
import android.content.pm.ShortcutInfo

/**
 * 创建ShortCutInfo的专用工厂
 */
interface ShortcutInfoFactory {
    fun createShortcutInfo(context: Context): ShortcutInfo

}
