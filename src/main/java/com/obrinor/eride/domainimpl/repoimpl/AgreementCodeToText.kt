/*
 * Renders an agreement type as text through its code's toString, usable wherever a plain
 * (AgreementType) -> CharSequence function is expected.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.domain.typemodel.AgreementType

internal object AgreementCodeToText : (AgreementType) -> CharSequence {
    override fun invoke(it: AgreementType): CharSequence {
        return it.code.toString()
    }

}
