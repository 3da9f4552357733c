package com.obrinor.eride.data.api

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.VersionResp
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * @desc ： 升级API
 */
interface UpdateApi {

    /**
     * 获取升级包信息
     */
    @GET("/api/consumer/historyVersion/updateVersion")
    fun checkAppUpdate(@Query("versionCode") versionCode:Int):Observable<HttpResult<VersionResp>>
}
