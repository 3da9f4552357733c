/*
 * Record of an uploaded file, returned inside FileUploadResult; either checksum may be null.
 */
package com.obrinor.eride.domain.model

data class FileOssInfo(
    val id: Long,
    val url: String,
    val filename: String,
    val fileCrc32: Long?,
    val fileMd5: String?,
    val size: Long,
)
