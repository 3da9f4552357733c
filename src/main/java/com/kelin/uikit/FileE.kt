/*
 * File extensions of the page framework: saving a bitmap as an image file and sizes in bytes.
 */
package com.kelin.uikit

import android.graphics.Bitmap
import java.io.File

/**
 * 将图片保存到[path]，以.png结尾时保存为PNG，否则保存为JPEG，成功返回true。
 */
fun Bitmap.writeToFile(path: String): Boolean = try {
    val file = File(path)
    file.parentFile?.mkdirs()
    val format = if (path.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
    file.outputStream().use { compress(format, 100, it) }
} catch (e: Exception) {
    e.printStackTrace()
    false
}

@JvmName("writeToFileOf")
fun writeToFile(bitmap: Bitmap, path: String): Boolean = bitmap.writeToFile(path)

/**
 * [mb]兆字节对应的字节数。
 */
fun getMB(mb: Int): Long = mb * 1024L * 1024L
