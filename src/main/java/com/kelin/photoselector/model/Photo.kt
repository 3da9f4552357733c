package com.kelin.photoselector.model

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.kelin.photoselector.PhotoSelector
import java.io.File
import java.io.Serializable

/**
 * A picture or video, by its file path or URL.
 */
interface Photo : Serializable {
    val uri: String

    val isVideo: Boolean
}

/**
 * The content URI that shares this file through the FileProvider given to [PhotoSelector.init].
 */
fun File.toUri(context: Context?): Uri =
    FileProvider.getUriForFile(context ?: PhotoSelector.context, PhotoSelector.fileProviderAuthority, this)
