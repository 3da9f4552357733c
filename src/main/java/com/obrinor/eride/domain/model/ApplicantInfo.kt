package com.obrinor.eride.domain.model

import androidx.annotation.Keep
import java.io.Serializable

/** 申请人信息 */
@Keep // 混淆Name
data class ApplicantInfo(
    var mobile: String,
    var name: String?,
    var idCard: String?,
) : Serializable
