package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

/**
 * @param name 声音名称
 * @param file 声音文件
 */
data class SaveCarSoundReq(
        @Json(name = "soundName")
        val name: String,
        @Json(name = "fileOssInfo")
        val file: FileOssInfo
)
