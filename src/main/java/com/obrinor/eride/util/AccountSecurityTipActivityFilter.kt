/*
 * Predicate that matches every activity except MainActivity, for selective activity finishing.
 */
package com.obrinor.eride.util

import android.app.Activity
import com.obrinor.eride.ui.main.MainActivity

// 仅国内版使用
internal object AccountSecurityTipActivityFilter : (Activity) -> Boolean {
    override fun invoke(activity: Activity): Boolean = activity !is MainActivity
}
