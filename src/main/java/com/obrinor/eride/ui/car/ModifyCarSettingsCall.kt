/*
 * Sends a settings change request to the remote API and returns its Observable, serving as the
 * call behind the proxy from ModifyCarSettingsProxyProvider.
 */
package com.obrinor.eride.ui.car

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.ModifyCarSettingsReq
import com.obrinor.eride.domain.model.CarSettingsModifyResult

import io.reactivex.Observable

internal object ModifyCarSettingsCall: (ModifyCarSettingsReq) -> Observable<CarSettingsModifyResult> {

    override fun invoke(req: ModifyCarSettingsReq): Observable<CarSettingsModifyResult> {
        return API.LOGIC.modifyCarSettings(req)
    }

}
