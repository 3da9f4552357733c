package com.obrinor.eride.domain.model

import java.io.File

/**
 * 文件上传请求
 *
 * @property file 上传的文件
 * @property mimeType mimeType
 */
data class FileUploadRequest(
    val file: File,
    val name: String,
    val mimeType: String,
)
