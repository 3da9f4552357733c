package com.obrinor.eride.data.api

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.argument.FamilyMemberConfigSetterReq
import com.obrinor.eride.domain.model.OptionalCarShopResp
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Content：海外专用
 */
internal interface LogicApiOversea : LogicApi {

    /**
     * 副用户设置
     */
    @POST("/api/consumer/appFunction/saveFunctionsByMobileForHaiWai")
    override  fun setFamilyMemberConfig(@Body setterReq: FamilyMemberConfigSetterReq): Observable<HttpResult<Any>>

    /**
     * 可选车型
     */
    @GET("/api/mall/productRelated/getProductRelateBaseForHaiWai")
    override fun getCarOptionalShopCars(): Observable<HttpResult<OptionalCarShopResp>>

}
