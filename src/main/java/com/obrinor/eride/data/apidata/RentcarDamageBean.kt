/*
 * Carries a damage report: a text description plus image addresses held in one string.
 */
package com.obrinor.eride.data.apidata

data class RentcarDamageBean(
    val desc: String, //情况说明
    val imageUrls:String  //图片地址
)
