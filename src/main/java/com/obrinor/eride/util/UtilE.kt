/*
 * Small helpers of the app's screens: avatars, map points, the clipboard, the light colors of the
 * car (RGBW), the system, messages, bold text, drawables by name, exception logs and the names of
 * keys and time members.
 */
@file:JvmName("UtilE")

package com.obrinor.eride.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Message
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.maps.model.LatLng
import com.bumptech.glide.Glide
import com.obrinor.eride.R
import com.obrinor.eride.domain.argument.CustomLog
import com.obrinor.eride.data.core.Application
import com.obrinor.eride.domain.model.CarKeys
import com.obrinor.eride.domain.model.CarTimeMember
import com.obrinor.eride.domain.model.MapPoint
import com.obrinor.eride.domain.model.SkuBaseInfo

/** The specification (SKU) a commodity's spec dialog reports as chosen. */
typealias Sku = SkuBaseInfo

/** Loads a round avatar, showing [placeholder] while it loads and when there is none. */
fun ImageView.loadAvatar(url: String?, placeholder: Int = R.drawable.avatar_default) {
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).circleCrop().into(this)
}

fun MapPoint.toLatLng(): LatLng = LatLng(latitude, longitude)

/** Copies the text; false when the clipboard could not take it. */
fun String.copyToClipboard(context: Context): Boolean = try {
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null, this))
    true
} catch (e: Exception) {
    false
}

@JvmName("copyTextToClipboard")
fun copyToClipboard(text: String, context: Context): Boolean = text.copyToClipboard(context)

/**
 * The car's light colors are RGBW (red, green, blue and white, a byte each from the highest); the
 * white part shows as an equal share of red, green and blue.
 */
fun rgbw2Rgb(rgbw: Int): Int {
    val w = rgbw and 0xFF
    return Color.rgb(
        ((rgbw ushr 24) + w).coerceAtMost(255),
        ((rgbw ushr 16 and 0xFF) + w).coerceAtMost(255),
        ((rgbw ushr 8 and 0xFF) + w).coerceAtMost(255)
    )
}

/** The inverse of [rgbw2Rgb]: the share that red, green and blue have in common becomes white. */
fun rgb2Rgbw(rgb: Int): Int {
    val r = Color.red(rgb)
    val g = Color.green(rgb)
    val b = Color.blue(rgb)
    val w = minOf(r, g, b)
    return ((r - w) shl 24) or ((g - w) shl 16) or ((b - w) shl 8) or w
}

/** Whether the phone runs HarmonyOS. */
fun isHarmonyOs(): Boolean = try {
    val buildEx = Class.forName("com.huawei.system.BuildEx")
    "harmony".equals(buildEx.getMethod("getOsBrand").invoke(buildEx)?.toString(), true)
} catch (e: Throwable) {
    false
}

fun Message.sendToTargetDelay(delayMillis: Long) {
    target.sendMessageDelayed(this, delayMillis)
}

fun TextView.setBold(bold: Boolean) {
    paint.isFakeBoldText = bold
    invalidate()
}

/** Shows the drawable named [name] of this app; nothing when there is none. */
fun ImageView.setImageDrawableByIdentifier(name: String) {
    val id = resources.getIdentifier(name, "drawable", context.packageName)
    if (id != 0) setImageResource(id)
}

private val clientInfo: String
    get() = "Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL}"

fun Throwable.toCustomLog(type: String, message: String? = null): CustomLog =
    CustomLog(clientInfo, type, listOfNotNull(message, stackTraceToString()).joinToString("\n"))

fun String.toCustomLog(type: String): CustomLog = CustomLog(clientInfo, type, this)

private fun stringOf(resId: Int): String = Application.get().getString(resId)

fun getKeyName(key: CarKeys): String = stringOf(
    when (key) {
        CarKeys.BLUETOOTH -> R.string.bluetooth
        CarKeys.BLE -> R.string.other_bluetooth_key
        CarKeys.NFC -> R.string.nfc_key
        CarKeys.PASSWORD -> R.string.psw_key
        CarKeys.REMOTE_CONTROL -> R.string.remote_pair
    }
)

/** Used, still usable, or expired. */
fun CarTimeMember.getStatusStr(): String = stringOf(
    when {
        used -> R.string.used
        isNotUsed -> R.string.effective
        else -> R.string.lose_efficacy
    }
)
