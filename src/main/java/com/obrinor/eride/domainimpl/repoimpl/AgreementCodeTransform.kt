/*
 * Turns an agreement type into the text of its code, matching the transform shape Kotlin's
 * joinToString takes.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.domain.typemodel.AgreementType

object AgreementCodeTransform : (AgreementType) -> CharSequence {
    override fun invoke(agreementType: AgreementType): CharSequence {
        return agreementType.code.toString()
    }

}
