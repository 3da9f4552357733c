/*
 * Turns an attachment into the multipart "file" part read from its local path. The part uses a
 * multipart/form-data content type and falls back to a random UUID name ending in .jpg through
 * emptyToPlaceholder.
 */
@file:JvmName("CommonRepoImplKt")
@file:Suppress("DEPRECATION_ERROR")

package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.domain.emptyToPlaceholder
import com.obrinor.eride.domain.model.Attachment

import java.io.File
import java.util.UUID

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

fun Attachment.mapToPart(): MultipartBody.Part {
    return MultipartBody.Part.createFormData("file",
            fileName.emptyToPlaceholder("${UUID.randomUUID()}.jpg"),
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), File(localPath)))
}
