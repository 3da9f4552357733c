package com.obrinor.eride.ui.main

import com.obrinor.eride.domain.model.CarMenu
import com.obrinor.eride.domain.model.CarOperation
import com.obrinor.eride.widget.FunctionButton

/**
 * All three checks read the same tag key, which holds a CarOperation or a CarMenu. A missing or
 * other-typed tag gives false.
 */
fun FunctionButton.isLockView(): Boolean {
    return getTag(33554433) as? CarOperation == CarOperation.LOCK
}

fun FunctionButton.isLocationView(): Boolean {
    return getTag(33554433) as? CarMenu == CarMenu.LOCATION
}

fun FunctionButton.isOTAView(): Boolean {
    return getTag(33554433) as? CarMenu == CarMenu.OTA
}
