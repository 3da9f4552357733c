/*
 * Supplies the default car's imei from UserManager, passed through toNoNull, as the first request
 * id.
 */
package com.obrinor.eride.ui.car

import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.user.UserManager

internal object InitialRequestIdSupplier : () -> String {
    override fun invoke(): String = UserManager.instance.defCar.imei.toNoNull()
}
