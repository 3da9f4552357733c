/*
 * Small helpers for formatting, URL-suffix checks and turning maps into JSON text. toJson walks a
 * map and hands each entry to putEntryToJson, which recurses into nested maps.
 */
@file:JvmName("ExtensionsKt")

package com.obrinor.eride.domainimpl

import android.widget.TextView
import com.obrinor.eride.domain.endsWithAny
import com.squareup.moshi.Json
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.json.JSONObject

/**
 * Formats in a fixed GMT+8 zone whatever the device time zone is.
 */
internal fun Date.format(format: String) = SimpleDateFormat(format).let {
    it.timeZone = TimeZone.getTimeZone("GMT+8")
    it.format(this)
}

internal fun TextView?.getStringText() = this?.text?.toString() ?: ""

/**
 * Keeps the first three and last four characters, so "12345678901" becomes "123****8901". Strings
 * shorter than seven come back unchanged.
 */
internal fun String.encodePhoneNumber() =
    if (length < 7) this
    else {
        val prefix = substring(0, 3)
        val suffix = substring(length - 4)
        "$prefix****$suffix"
    }

internal fun String.isPictureUrl() =
    endsWithAny(
        ".png",
        ".jpeg",
        ".jpg",
        ".jfif",
        ".gif",
        ".bmp",
        ".wmf",
        ".emf",
        ".lic",
        ".eps",
        ".tga",
        ".pcx",
        ".mp4"
    )

internal fun String.isPdfUrl() = endsWith(".pdf", ignoreCase = true)

internal fun String.isSupportable() =
    !endsWithAny(
        ".zip", ".rar", ".arj", ".z", ".jar", ".aar", ".apk", ".exe", ".dmg", "mts"
    )

internal fun String.isWebSupportable() =
    endsWithAny(".pdf", ".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx")

internal fun <V> Map<String, V>.toJson(): String {
    val json = JSONObject()
    forEach { (key, value) ->
        putEntryToJson(json, key, value)
    }
    return json.toString()
}

internal fun <V> putEntryToJson(json: JSONObject, key: String, value: V) {
    when (value) {
        is Enum<*> -> {
            // Enum constants are public static fields named after the constant, so this finds the
            // field that carries @Json. Without that annotation the value is null, and
            // JSONObject.put then removes the key.
            val enumField = value.javaClass.getField(value.name)
            val jsonAnnotation = enumField.getAnnotation(Json::class.java)
            json.put(key, jsonAnnotation?.name)
        }
        is Map<*, *> -> {
            val newObj = JSONObject()
            value.forEach { (key, value) ->
                key as String
                putEntryToJson(newObj, key, value)
            }
            json.put(key, newObj)
        }
        else -> json.put(key, value)
    }
}
