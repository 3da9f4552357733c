/*
 * Holds one recipient's name, mobile, detailed address and area levels, and is Serializable so it
 * can travel as one object. Only the province level is non-null. City, county and street may be
 * missing. Callers can build a display string, copy the address, compare it field by field and
 * check whether it is complete enough to submit.
 */
package com.obrinor.eride.domain.model

import java.io.Serializable

data class ReceiverAddress(
        // 地址id
        val id:Long = -1L,
        // 收货人名字
        var receiverName: String = "",
        // 收货人手机
        var mobile: String = "",
        // 详细地址
        var address: String = "",
        // 省，必填
        var provinces: Area = Area.empty,
        // 市
        var city: Area? = null,
        // 县
        var county: Area? = null,
        // 街道
        var street: Area? = null,
        // 是否默认
        var isDefault:Boolean = false
):Serializable{
        /**
         * Joins the area names from province down to street with no separator, skipping null
         * levels, then adds the detailed address; e.g. province "A", no city, county "C" gives
         * "AC" followed by address.
         */
        val fullAddress
                get()  = "${provinces.name}${city?.name?:""}${county?.name?:""}${street?.name?:""}$address"

        /**
         * Copies field by field; the Area values are passed on as the same references.
         */
        fun clone() = ReceiverAddress(
                id = id,
                receiverName = receiverName,
                mobile = mobile,
                address = address,
                provinces = provinces,
                city = city,
                county = county,
                street = street,
                isDefault = isDefault
        )

        /**
         * Compares every constructor field and returns false when other is null.
         */
        fun same(other:ReceiverAddress?) =
                other != null &&
                id == other.id &&
                receiverName == other.receiverName &&
                mobile == other.mobile &&
                address == other.address &&
                        provinces == other.provinces &&
                        city == other.city &&
                county == other.county &&
                        street == other.street &&
                        isDefault == other.isDefault


        /**
         * A delivery address also needs a non-empty province and detailed address. Otherwise only
         * the name and an 11-character mobile count, so a 10-character mobile fails either way.
         */
        fun meetCommit(isForDeliver: Boolean): Boolean {
                if (isForDeliver){
                        return  receiverName.isNotEmpty()
                                && mobile.length == 11
                                && provinces.isNotEmpty()
                                && address.isNotEmpty()
                }
                return  receiverName.isNotEmpty()
                        && mobile.length == 11
        }
}
