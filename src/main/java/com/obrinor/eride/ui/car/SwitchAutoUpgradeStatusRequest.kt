/*
 * Forwards a controller auto-upgrade status request to the logic API and returns its Boolean
 * result as an Observable; AutoUpgradeSwitcherProxyFactory wraps it in a proxy.
 */
package com.obrinor.eride.ui.car

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.ControllerUpgradeStatusReq
import io.reactivex.Observable

internal object SwitchAutoUpgradeStatusRequest : (ControllerUpgradeStatusReq) -> Observable<Boolean> {
    override fun invoke(req: ControllerUpgradeStatusReq): Observable<Boolean> {
        return API.LOGIC.switchAutoUpgradeStatus(req)
    }
}
