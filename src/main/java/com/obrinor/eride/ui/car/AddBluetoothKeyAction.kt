/*
 * Request function that sends an AddBLEKeysReq through API.LOGIC.addBluetoothKey and returns an
 * Observable of MyKeysData.
 */
package com.obrinor.eride.ui.car

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.AddBLEKeysReq
import com.obrinor.eride.domain.model.MyKeysData

import io.reactivex.Observable

internal object AddBluetoothKeyAction : (AddBLEKeysReq) -> Observable<MyKeysData> {

    override fun invoke(req: AddBLEKeysReq): Observable<MyKeysData> = API.LOGIC.addBluetoothKey(req)

}
