package com.obrinor.eride.data.apidata

import com.squareup.moshi.Json

//收件人地址数据
data class ReceiverAddressBean(
    val id: Long?,
    //收件姓名
    val receiveName: String? = null,
    //收件电话
    val receivePhone: String? = null,
    //收件地址
    @Json(name ="addr")
    val address: String? = null,
    //省code
    val provincesCode: String? = null,
    //省名
    val provincesName: String? = null,
    //城市
    val cityCode: String? = null,
    val cityName: String? = null,
    //县code
    val countyCode: String? = null,
    //县名
    val countyName: String? = null,
    //镇code
    val townCode: String? = null,
    //镇名
    val townName: String? = null,
    //是否是预设地址
    val isDefault: Boolean? = null
)
