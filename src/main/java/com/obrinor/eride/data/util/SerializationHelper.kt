/*
 * Stores, loads and deletes Java-serialized objects as files named fileName under the app's
 * external cache directory. The three methods share only that path rule, so a caller must pass the
 * same name to read back or remove what serialization wrote. Failures are printed and reported as
 * false or null rather than thrown.
 */
package com.obrinor.eride.data.util

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * 序列化 辅助器。
 */
object SerializationHelper {
    /**
     * Returns true only after writeObject finishes; any exception while opening or writing yields
     * false, and the stream is closed in finally either way.
     */
    fun <O : Serializable> serialization(context: Context, fileName: String, obj: O): Boolean {
        val externalCacheDir = File(context.externalCacheDir, fileName)
        var objectOutputStream: ObjectOutputStream? = null
        return try {
            objectOutputStream = ObjectOutputStream(FileOutputStream(externalCacheDir))
            objectOutputStream.writeObject(obj)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            try {
                objectOutputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <O : Serializable> deserialization(context: Context, fileName: String): O? {
        val externalCacheDir = File(context.externalCacheDir, fileName)
        // A missing file returns null without opening any stream.
        if (!externalCacheDir.exists()) return null
        var objectInputStream: ObjectInputStream? = null
        var fileInputStream: FileInputStream? = null
        try {
            fileInputStream = FileInputStream(externalCacheDir)
            objectInputStream = ObjectInputStream(fileInputStream)
            return objectInputStream.readObject() as O
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                objectInputStream?.close()
                fileInputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }


    fun removeSerialization(context: Context, fileName: String): Boolean {
        val externalCacheDir = File(context.externalCacheDir, fileName)
        // Removing a name that has no file counts as success.
        return if (externalCacheDir.exists()) externalCacheDir.delete() else true
    }
}
