package com.obrinor.eride.data.apidata

/**
 * 装箱清单
 * {
 * "number": 1,
 * "name": "整车",
 * "unit": "套",
 * "sortValue": 1
 * },
 * {
 * "number": 2,
 * "name": "排面81",
 * "unit": "个",
 * "sortValue": 2
 * },
 */
data class PackingListBean(val name: String, val number: Int, val unit: String, val sortValue: Int)
