/*
 * Unwraps the test drive product info list from an HTTP result, passing null data through as null
 * rather than an empty list.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.TestDriveProductsInfo

import io.reactivex.functions.Function

object TestDriveApplyInfoMapper :
    Function<HttpResult<List<TestDriveProductsInfo>?>, List<TestDriveProductsInfo>?> {
    override fun apply(result: HttpResult<List<TestDriveProductsInfo>?>): List<TestDriveProductsInfo>? {
        return result.data
    }
}
