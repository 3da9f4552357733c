/*
 * Unwraps the family member list via getData and hands it on as a MutableList; no copy is made
 * here, so downstream edits change the list getData returned.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.data.core.getData
import com.obrinor.eride.domain.model.FamilyMember
import io.reactivex.functions.Function

internal object FamilyMemberListMapper : Function<HttpResult<MutableList<FamilyMember>>, MutableList<FamilyMember>> {
    override fun apply(it: HttpResult<MutableList<FamilyMember>>): MutableList<FamilyMember> {
        return it.getData()
    }

}
