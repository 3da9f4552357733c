/*
 * Provides an id-keyed proxy that loads the SYSTEM_UPGRADE_TIP agreement; the Boolean id is
 * unused, so every request fetches the same agreement.
 */
package com.obrinor.eride.ui.car

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.CommonAgreementItem
import com.obrinor.eride.domain.typemodel.AgreementType

object UpgradeAgreementProxy : () -> @JvmSuppressWildcards IdDataProxy<Boolean, CommonAgreementItem> {

    override fun invoke(): IdDataProxy<Boolean, CommonAgreementItem> = ProxyFactory.createIdProxy {
        API.LOGIC.getCommonAgreement(AgreementType.SYSTEM_UPGRADE_TIP)
    }
}
