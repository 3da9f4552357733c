/*
 * Car controller that also reports whether it is connected and can be destroyed.
 */
package com.obrinor.eride.core.carmanager.channels

import com.obrinor.eride.core.carmanager.CarController
import javax.security.auth.Destroyable

/**
 * Title : 车
 */
interface ControllerChannel: CarController, Destroyable {

    val isConnected: Boolean

}
