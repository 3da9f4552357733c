/*
 * Moshi-mapped device message: JSON keys datetime and anotherName fill time and carName, and
 * carName is the only nullable field.
 */
package com.obrinor.eride.data.apidata

import com.squareup.moshi.Json

data class DeviceMessageBean (
        @Json(name = "datetime")  val time: String ,
        val title: String ,
        val content: String ,
        val imei: String ,
        @Json(name = "anotherName")
        val carName:String? ,
        val router: String )
