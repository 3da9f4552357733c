/*
 * Repo subtype with one call that takes a versionCode and emits a VersionResp.
 */
package com.obrinor.eride.domain.croe.repo

import com.obrinor.eride.domain.model.VersionResp

import io.reactivex.Observable

interface UpdateRepo : Repo {

    // 检查APP是否需要更新
    fun checkAppUpdate(versionCode: Int): Observable<VersionResp>
}
