/*
 * RxJava mapping step that unwraps a coupon-list HTTP result through getData and returns whatever
 * list getData yields, with no filtering here.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.data.core.getData
import com.obrinor.eride.domain.model.CouponInfo
import io.reactivex.functions.Function

internal object CouponListByStoreAndSkuMapper : Function<HttpResult<List<CouponInfo>>, List<CouponInfo>> {
    @Throws(Exception::class)
    override fun apply(it: HttpResult<List<CouponInfo>>): List<CouponInfo> {
        return it.getData()
    }
}
