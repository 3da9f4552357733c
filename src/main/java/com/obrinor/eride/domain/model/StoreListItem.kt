/*
 * Holds one store's details for a selectable list, showing the full name as its text and a
 * distance label.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.formatToReal
import java.io.Serializable

data class StoreListItem(
    override val id: Long,//	门店id
    val storeName: String,//	门店简称
    val storeFullName: String,//	门店全称
    val businessHours: String,//	营业时间
    val location: StoreLocation,//	门店位置
    val distance: Double,//	门店距离用户距离
    val distanceUnit: String,//	门店距离用户距离单位
    val contactName: String,//	门店联系人
    val contactPhone: String,//	门店联系电话
    val storePicture: String,//	门店图片

    ) : Selectable, IdText, Serializable {
    override var isSelected: Boolean = false

    /**
     * Empty when distance is zero or negative; e.g. 1.5 with unit km gives formatToReal's text for
     * 1.5 followed by km.
     */
    val distanceStr
        get() = if (distance > 0.0) distance.formatToReal() + distanceUnit else ""

    override val showText
        get() = storeFullName
}
