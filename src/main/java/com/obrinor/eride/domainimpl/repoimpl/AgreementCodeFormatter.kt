/*
 * Formats an agreement type as text by converting its code with toString.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.domain.typemodel.AgreementType

internal object AgreementCodeFormatter : (AgreementType) -> CharSequence {
    override fun invoke(it: AgreementType): CharSequence {
        return it.code.toString()
    }
}
