/*
 * Decides whether an attachment is an image, video or other file by checking the suffix of its url
 * after the query string is dropped. availableUri prefers the local path over the remote url, and
 * fileName, fileSuffix and the type flags all read from it. The String extensions at the bottom
 * apply the same suffix lists to bare urls, with null giving false.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.endsWithAny
import com.obrinor.eride.domain.getSuffix
import java.io.File
import java.io.Serializable

interface Attachment : Serializable {

    var url: String

    val localPath: String

    val isFile: Boolean
        get() = !isImage

    /**
     * imageSuffix holds every video suffix, so a video such as "a.mp4" also counts as an image,
     * and isFile is false for it.
     */
    val isImage: Boolean
        get() = availableUri.toRealUrl.isPictureUrl()

    val isVideo: Boolean
        get() = availableUri.toRealUrl.endsWithAny(*videoSuffix)

    /**
     * A non-empty localPath wins; otherwise the remote url is used.
     */
    val availableUri: String
        get() = if (localPath.isEmpty()) url else localPath

    val fileName: String
        get() {
            val name = availableUri
            // Takes the text after the first underscore when it sits past index 0, e.g.
            // "/d/123_a.png" gives "a.png"; otherwise it takes the last path segment.
            return availableUri.indexOf("_").run {
                if (this > 0) name.substring(this + 1)
                else File(name).name
            }
        }
    val fileSuffix: String
        get() = getSuffix(availableUri.toRealUrl)

    companion object {
        val videoSuffix = arrayOf(".mp4", ".mts", ".3gp", ".avi")

        val imageSuffix = videoSuffix + arrayOf(
            ".png",
            ".jpeg", ".jpg", "mov",
            ".jfif", ".gif",
            ".bmp", ".wmf",
            ".emf", ".lic", ".eps",
            ".tga", ".pcx"
        )
    }
}

// Drops the query part of a url
internal val String.toRealUrl: String
    get() = split("?")[0]


fun String?.isPictureUrl() =
    this?.toRealUrl?.endsWithAny(*Attachment.imageSuffix) ?: false

fun String?.isVideoUrl() =
    this?.toRealUrl?.endsWithAny(*Attachment.videoSuffix) ?: false

fun String?.isPdfUrl() =
    this?.toRealUrl?.endsWith(".pdf", true) ?: false

/**
 * Null gives false, and so do archive and executable suffixes; any other url gives true.
 */
fun String?.isSupportable(): Boolean {
    return this?.toRealUrl
        ?.run {
            !endsWithAny(
                ".zip", ".rar", ".arj",
                ".z", ".jar", ".aar",
                ".apk", ".exe", ".dmg"
            )
        } ?: false
}
