package com.obrinor.eride.domain.model

import com.squareup.moshi.Json
import java.io.Serializable

//二维码信息
data class QRCodeInfo(val code: Int, @Json(name = "value") val url: String) : Serializable
