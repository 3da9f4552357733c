/*
 * File extensions of the page framework: saving a bitmap as an image file, the file and size
 * behind a content or file Uri, and sizes in bytes.
 */
package com.kelin.uikit

import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File

/**
 * 将图片保存到[path]，以.png结尾时保存为PNG，否则保存为JPEG，成功返回true。
 */
fun Bitmap.writeToFile(path: String): Boolean = try {
    val file = File(path)
    // The result of mkdirs is ignored. If the folder still cannot be written, opening the stream
    // throws, and the catch below returns false.
    file.parentFile?.mkdirs()
    // The suffix test ignores case, so "a.PNG" is saved as PNG. Every other name, ".webp" too, is
    // saved as JPEG.
    val format = if (path.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
    // PNG ignores the quality value of 100. The function returns what compress returns, and use
    // closes the stream even when compress throws.
    file.outputStream().use { compress(format, 100, it) }
} catch (e: Exception) {
    // Any exception, such as a bad path or a missing permission, is printed and reported as false
    // rather than thrown.
    e.printStackTrace()
    false
}

/**
 * Same JVM signature as the extension above, so this wrapper has its own JVM name for Java
 * callers.
 */
@JvmName("writeToFileOf")
fun writeToFile(bitmap: Bitmap, path: String): Boolean = bitmap.writeToFile(path)

/**
 * [mb]兆字节对应的字节数。
 */
fun getMB(mb: Int): Long = mb * 1024L * 1024L

/**
 * 获取[uri]对应的本地文件，无法获取时返回null。
 */
fun parseFile(uri: Uri): File? = when (uri.scheme) {
    "file" -> uri.path?.let { File(it) }
    "content" -> UIKit.getContext().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
        if (!cursor.moveToFirst()) return@use null
        // getColumnIndex returns -1 when the provider has no such column, so both indexes are
        // checked against 0 below.
        val data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
        val name = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        when {
            // The DATA column, a full path, is tried first. The display name is a bare file name,
            // so the File built from it is relative.
            data >= 0 && !cursor.isNull(data) -> File(cursor.getString(data))
            name >= 0 && !cursor.isNull(name) -> File(cursor.getString(name))
            else -> null
        }
    }
    else -> null
}

/**
 * 获取[uri]对应文件的大小（字节），无法获取时返回0。
 */
fun getLength(uri: Uri): Long = try {
    // A null descriptor gives 0. AssetFileDescriptor reports UNKNOWN_LENGTH (-1) when the provider
    // does not know the size, and that value is passed through.
    UIKit.getContext().contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: 0L
} catch (e: Exception) {
    // Any failure, such as a missing file or a denied permission, gives the same 0 as a null
    // descriptor.
    0L
}
