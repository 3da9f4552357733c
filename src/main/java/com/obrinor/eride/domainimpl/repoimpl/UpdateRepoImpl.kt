/*
 * Checks for an app update by sending the version code to a lazily created service. A response
 * whose data is null maps to a default VersionResp, so only transport or service failures reach
 * the caller as errors.
 */
package com.obrinor.eride.domainimpl.repoimpl

import android.content.Context

import com.obrinor.eride.data.api.UpdateApi
import com.obrinor.eride.domain.croe.AppFlavors
import com.obrinor.eride.domain.croe.repo.UpdateRepo
import com.obrinor.eride.domain.model.VersionResp

import io.reactivex.Observable

class UpdateRepoImpl(
    context: Context,
    baseUrl: String,
    versionName: String,
    isDebugMode: Boolean,
    flavors: AppFlavors
) : AbsApi(context, baseUrl, versionName, isDebugMode, flavors), UpdateRepo {

    private val api by lazy {
        getApiService(UpdateApi::class.java)
    }

    override fun checkAppUpdate(versionCode: Int): Observable<VersionResp> {
        return api.checkAppUpdate(versionCode).map {
            it.data ?: VersionResp()
        }
    }

}
