package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

/**
 * 车辆详情界面 - 图片和 testDriveNew 标志位
 */
data class CarDetailImages(
        /** `0`-不提供试驾 `1`-提供试驾 `2`-提供心得分享 */
        @Json(name = "showTestDriveNew")
        val canTestDriveOrAdviceFlag: Int,
        /** 是否可购买 */
        @Json(name = "showImshop")
        val canBuy: Boolean,
        /** 图片 */
        @Json(name = "imagesItems")
        val images: List<SizedImage>,
        /** 二维码列表 */
        val qrCodeList: List<QRCodeInfo>
) {

    /** 是否可以试驾 */
    val canTestDrive: Boolean get() = canTestDriveOrAdviceFlag == 1

    /** 是否可以心得分享 */
    val canAdvice: Boolean get() = canTestDriveOrAdviceFlag == 2

    /** 是否可以试驾或心得分享 */
    val canTestDriveOrAdvice: Boolean get() = 1 <= canTestDriveOrAdviceFlag && 2 >= canTestDriveOrAdviceFlag

}
