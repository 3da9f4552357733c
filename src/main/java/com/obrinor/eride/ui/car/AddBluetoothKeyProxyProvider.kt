/*
 * Builds an IdDataProxy with ProxyFactory.createIdProxy on each call, whose request step is
 * AddBluetoothKeyAction, taking AddBLEKeysReq and yielding MyKeysData.
 */
package com.obrinor.eride.ui.car

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.argument.AddBLEKeysReq
import com.obrinor.eride.domain.model.MyKeysData

internal object AddBluetoothKeyProxyProvider : () -> IdDataProxy<AddBLEKeysReq, MyKeysData> {

    override fun invoke(): IdDataProxy<AddBLEKeysReq, MyKeysData> = ProxyFactory.createIdProxy(request = AddBluetoothKeyAction)

}
