/*
 * RxJava mapping step that unwraps the family-member function configuration list from an HTTP
 * result through getData and returns it as a read-only List.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.data.core.getData
import com.obrinor.eride.domain.model.FamilyMemberFun
import io.reactivex.functions.Function

internal object FamilyMemberConfigMapper : Function<HttpResult<List<FamilyMemberFun>>, List<FamilyMemberFun>> {
    override fun apply(it: HttpResult<List<FamilyMemberFun>>): List<FamilyMemberFun> {
        return it.getData()
    }
}
