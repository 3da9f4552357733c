/*
 * Yields the default car's imeiOrEmpty value as the initial request id.
 */
package com.obrinor.eride.ui.main

import com.obrinor.eride.user.UserManager

object InitialRequestIdProvider : () -> String {
    override fun invoke(): String = UserManager.instance.defCar.imeiOrEmpty
}
