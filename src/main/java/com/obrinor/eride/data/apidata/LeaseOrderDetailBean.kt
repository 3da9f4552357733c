package com.obrinor.eride.data.apidata

/**
 * Content：订单详情
 */
data class LeaseOrderDetailBean(
    val rentcarOrderListResponse: LeaseOrderInfoBean,
    val rentcarProject: RentcarProjectBean,
    val orgAddrContactModel: RrgAddrContactModelBean,
    val rentcarOrderReletList: List<RentcarOrderReletBean>?,
    val rentcarDamage: RentcarDamageBean?,
    val rentalPackageArr: List<String>?,
    val overRuleStr: Map<String, String> //超时计费规则
)
