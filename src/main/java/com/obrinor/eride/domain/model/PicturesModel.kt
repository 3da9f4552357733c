/*
 * Vehicle model id and name mapped by Moshi from modelId and modelName; Serializable, so it can go
 * into Intent extras.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json
import java.io.Serializable

data class PicturesModel(
        /**
         * 车型ID
         */
        @Json(name = "modelId")
        val id: Long,
        /**
         * 车型名称
         */
        @Json(name = "modelName")
        val name: String
) : Serializable
