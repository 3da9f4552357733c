/*
 * Single-expression RxJava mapper that unwraps applicant info through getData; an exception raised
 * inside apply becomes the stream's error under RxJava's map.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.data.core.getData
import com.obrinor.eride.domain.model.ApplicantInfo
import io.reactivex.functions.Function

internal object DefaultApplicantInfoMapper : Function<HttpResult<ApplicantInfo>, ApplicantInfo> {
    @Throws(Exception::class)
    override fun apply(it: HttpResult<ApplicantInfo>): ApplicantInfo = it.getData()
}
