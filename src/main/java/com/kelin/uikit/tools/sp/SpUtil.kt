/*
 * Reads and writes the app's default SharedPreferences file. The put functions commit at once and
 * report success; the Async variants apply in the background. A null context reads the default
 * value and writes nothing.
 */
package com.kelin.uikit.tools.sp

import android.content.Context
import android.content.SharedPreferences

object SpUtil {

    /**
     * Each call asks for the file by the same name, "<packageName>_preferences".
     * getSharedPreferences hands back the instance the process already holds for that name.
     */
    private fun Context.sp(): SharedPreferences =
        getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)

    /**
     * Returns false when context is null and nothing is written. With async, apply() queues the
     * disk write and the result is true even if that write later fails. Otherwise commit() blocks
     * and returns whether the write reached disk.
     */
    private fun edit(context: Context?, async: Boolean, action: SharedPreferences.Editor.() -> Unit): Boolean {
        val editor = context?.sp()?.edit()?.apply(action) ?: return false
        return if (async) {
            editor.apply()
            true
        } else editor.commit()
    }

    /**
     * Both a null context and a missing key yield defValue, which is an empty string unless one is
     * given.
     */
    fun getString(context: Context?, key: String, defValue: String = ""): String =
        context?.sp()?.getString(key, defValue) ?: defValue

    /**
     * These getters throw ClassCastException when the key holds a value of another type.
     */
    fun getBoolean(context: Context?, key: String, defValue: Boolean): Boolean =
        context?.sp()?.getBoolean(key, defValue) ?: defValue

    fun getLong(context: Context?, key: String, defValue: Long): Long =
        context?.sp()?.getLong(key, defValue) ?: defValue

    fun getInt(context: Context?, key: String, defValue: Int): Int =
        context?.sp()?.getInt(key, defValue) ?: defValue

    /**
     * A null value removes the key rather than storing null.
     */
    fun putString(context: Context?, key: String, value: String?) = edit(context, false) { putString(key, value) }

    fun putStringAsync(context: Context?, key: String, value: String?) = edit(context, true) { putString(key, value) }

    fun putBoolean(context: Context?, key: String, value: Boolean) = edit(context, false) { putBoolean(key, value) }

    fun putBooleanAsync(context: Context?, key: String, value: Boolean) = edit(context, true) { putBoolean(key, value) }

    fun putLong(context: Context?, key: String, value: Long) = edit(context, false) { putLong(key, value) }

    fun putInt(context: Context?, key: String, value: Int) = edit(context, false) { putInt(key, value) }

    /**
     * Removes the key synchronously and returns whether the commit succeeded.
     */
    fun remove(context: Context?, key: String) = edit(context, false) { remove(key) }
}
