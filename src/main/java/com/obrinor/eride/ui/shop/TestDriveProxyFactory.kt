/*
 * Creates the id-keyed proxy that submits a SaveTestDriveReq through the logic API's
 * saveTestDriveInfo and yields a Boolean result.
 */
package com.obrinor.eride.ui.shop

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.SaveTestDriveReq

internal object TestDriveProxyFactory : Function0<IdDataProxy<SaveTestDriveReq, Boolean>> {

    override fun invoke(): IdDataProxy<SaveTestDriveReq, Boolean> {
        return ProxyFactory.createIdProxy { API.LOGIC.saveTestDriveInfo(it) }
    }
}
