package com.obrinor.eride.util

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * The app's cached files (internal and external cache folders): their size, and clearing them.
 */
object LocalCacheHelper {

    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    /** The size of the cache as text, such as "0K", "12.5K", "3.2M" or "1.1G". */
    fun getTotalCacheSize(context: Context): String {
        val size = cacheDirs(context).sumOf { dir -> dir.walkBottomUp().filter { it.isFile }.sumOf { it.length() } }
        val kb = size / 1024.0
        return when {
            kb < 1 -> "0K"
            kb < 1024 -> String.format(Locale.ROOT, "%.1fK", kb)
            kb < 1024 * 1024 -> String.format(Locale.ROOT, "%.1fM", kb / 1024)
            else -> String.format(Locale.ROOT, "%.1fG", kb / 1024 / 1024)
        }
    }

    /** Deletes everything inside the cache folders; the folders themselves stay. */
    fun clearAllCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }
}
