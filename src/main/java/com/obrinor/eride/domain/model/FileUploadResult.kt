package com.obrinor.eride.domain.model

/**
 * @property progress 上传进度
 * @property ossFile 上传成功的信息
 */
data class FileUploadResult(
    val progress: Int,
    val ossFile: FileOssInfo? = null
)
