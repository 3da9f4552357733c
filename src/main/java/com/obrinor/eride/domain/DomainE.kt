/*
 * Small helpers of the domain layer: defaults for absent values, reading loosely typed values (route
 * and push arguments), money and number text, rich text, url parts, and the big-endian byte and hex
 * conversions of the car's Bluetooth frames.
 */
@file:JvmName("DomainE")

package com.obrinor.eride.domain

import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.charset.Charset
import java.util.Locale
import com.kelin.mapkit.model.formatToTime as formatMillisToTime

fun String?.toNoNull(): String = this ?: ""

fun Int?.toNoNull(): Int = this ?: 0

fun Long?.toNoNull(): Long = this ?: 0L

fun Float?.toNoNull(): Float = this ?: 0F

fun Double?.toNoNull(): Double = this ?: 0.0

fun Boolean?.toNoNull(): Boolean = this ?: false

@JvmName("toNoNullOf")
fun toNoNull(value: String?): String = value.toNoNull()

@JvmName("toNoNullOf")
fun toNoNull(value: Int?): Int = value.toNoNull()

@JvmName("toNoNullOf")
fun toNoNull(value: Long?): Long = value.toNoNull()

/** [placeholder] when the text is null or empty. */
fun String?.emptyToPlaceholder(placeholder: String = "--"): String = if (isNullOrEmpty()) placeholder else this

@JvmName("emptyToPlaceholderOf")
fun emptyToPlaceholder(text: String?, placeholder: String = "--"): String = text.emptyToPlaceholder(placeholder)

fun String.blankToNull(): String? = ifBlank { null }

fun <T : Number> T.zeroToNull(): T? = if (toDouble() == 0.0) null else this

fun Any?.getNotNull(): Boolean = this != null

fun Collection<*>?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

fun ByteArray?.isNotNullOrEmpty(): Boolean = this != null && isNotEmpty()

fun <T> T.isIn(vararg items: T): Boolean = items.contains(this)

@JvmName("isInArray")
infix fun <T> T.isIn(items: Array<out T>): Boolean = items.contains(this)

@JvmName("isInInts")
fun Int.isIn(vararg items: Int): Boolean = items.contains(this)

fun Int.isInArray(items: IntArray): Boolean = items.contains(this)

@JvmName("isInOf")
fun <T> isIn(value: T, vararg items: T): Boolean = items.contains(value)

@JvmName("isInArrayOf")
fun <T> isIn(value: T, items: Array<out T>): Boolean = items.contains(value)

@JvmName("isInIntsOf")
fun isIn(value: Int, vararg items: Int): Boolean = items.contains(value)

@JvmName("isInIntArrayOf")
fun isIn(value: Int, items: IntArray): Boolean = items.contains(value)

fun <T> Collection<T>.toArrayList(): ArrayList<T> = ArrayList(this)

inline fun <T> Iterable<T>.sumByLong(selector: (T) -> Long): Long {
    var sum = 0L
    forEach { sum += selector(it) }
    return sum
}

inline fun <T> Array<out T>.sumByLong(selector: (T) -> Long): Long = asList().sumByLong(selector)

/** Removes the items from [start] on (to [end]) of a list that can be changed. */
fun <T> List<T>.removeRange(start: Int, end: Int = size) {
    (this as? MutableList<T>)?.subList(start, end)?.clear()
}

fun String.endsWithAny(vararg suffixes: String): Boolean = suffixes.any { endsWith(it, true) }

/** The extension of a file name or url, with its dot (".pdf"); empty when it has none. */
fun String.getSuffix(): String {
    val path = substringBefore('?').substringBefore('#').substringAfterLast('/')
    val dot = path.lastIndexOf('.')
    return if (dot < 0) "" else path.substring(dot)
}

@JvmName("getSuffixOf")
fun getSuffix(url: String): String = url.getSuffix()

/** The query parameters of a url. */
fun String.getUrlQuery(): Map<String, String> = substringAfter('?', "").substringBefore('#')
    .split('&').filter { it.isNotEmpty() }
    .associate { java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

val String.urlQuery: Map<String, String>
    @JvmName("urlQueryOf") get() = getUrlQuery()

fun String.parseInt(): Int? = trim().toIntOrNull()

fun String.parseLong(): Long? = substringBefore('.').trim().toLongOrNull()

/** Route and push arguments come as text or numbers; these read them, or give null. */
fun Any?.anyToString(): String? = when (this) {
    null -> null
    is CharSequence -> toString()
    is Double, is Float -> anyToIntString()
    else -> toString()
}

@JvmName("anyToStringOf")
fun anyToString(any: Any?): String? = any.anyToString()

fun Any?.anyToLong(): Long? = when (this) {
    is Number -> toLong()
    is CharSequence -> toString().trim().let { it.toLongOrNull() ?: it.toDoubleOrNull()?.toLong() }
    else -> null
}

@JvmName("anyToLongOf")
fun anyToLong(any: Any?): Long? = any.anyToLong()

fun Any?.anyToInt(): Int? = anyToLong()?.toInt()

/** A number as whole-number text: 2.0 and "2" both give "2". */
fun Any?.anyToIntString(): String? = anyToLong()?.toString()

fun Any?.anyToBoolean(): Boolean? = when (this) {
    is Boolean -> this
    is Number -> toInt() != 0
    is CharSequence -> toString().trim().lowercase(Locale.ROOT).let { it == "true" || it == "1" }
    else -> null
}

fun Number.multiply(other: Number): BigDecimal = BigDecimal(toString()).multiply(BigDecimal(other.toString()))

@JvmName("multiplyOf")
fun multiply(a: Number, b: Number): BigDecimal = a.multiply(b)

/** A number as text with at most [scale] decimals, trailing zeros dropped unless [removeTailZero] is false. */
fun Number.formatToReal(removeTailZero: Boolean = true, scale: Int = 2): String {
    val value = BigDecimal(toString()).setScale(scale, RoundingMode.HALF_UP)
    return if (removeTailZero) value.stripTrailingZeros().toPlainString() else value.toPlainString()
}

/** [formatToReal] followed by [unit]. */
fun Number.formatToReal(removeTailZero: Boolean, unit: String): String = formatToReal(removeTailZero) + unit

/** A price in cents as yuan ("1990" gives "19.9"), followed by [unit]. */
fun Number.formatPriceToReal(unit: String = ""): String =
    BigDecimal(toString()).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + unit

@JvmName("formatPriceToRealOf")
fun formatPriceToReal(price: Number, unit: String = ""): String = price.formatPriceToReal(unit)

/** A duration in milliseconds as "HH:mm:ss". */
fun formatToTime(millis: Long): String = millis.formatMillisToTime()

/** The time left from [from] to [to] (milliseconds) as "mm:ss", or "HH:mm:ss" from an hour on. */
fun getReadableTimeSpace(from: Long, to: Long): String {
    val seconds = ((to - from) / 1000).coerceAtLeast(0)
    val h = seconds / 3600
    val m = seconds / 60 % 60
    val s = seconds % 60
    return if (h > 0) String.format(Locale.ROOT, "%02d:%02d:%02d", h, m, s) else String.format(Locale.ROOT, "%02d:%02d", m, s)
}

/**
 * Text shown with a color and a relative size by the rich text views (HTML `font` tags). The dot
 * arguments style text that follows a price.
 */
fun String.toRichText(textColor: String? = null, relSize: Int? = null, dotTextColor: String? = null, dotTextSize: Int? = null): String {
    val color = textColor ?: dotTextColor
    val size = relSize ?: dotTextSize
    val attrs = (if (color != null) " color=\"$color\"" else "") + (if (size != null) " size=\"$size\"" else "")
    return if (attrs.isEmpty()) this else "<font$attrs>$this</font>"
}

/** The longest start of the text whose bytes in [charset] are at most [maxBytes]. */
fun String.substringByLengthForBytes(maxBytes: Int, charset: Charset): ByteArray {
    var end = length
    while (end > 0 && substring(0, end).toByteArray(charset).size > maxBytes) end--
    return substring(0, end).toByteArray(charset)
}

fun Int.toBooleanString(): String = (this != 0).toString()

fun Byte.toBoolean(): Boolean = this != 0.toByte()

/** Big-endian. */
fun List<Byte>.toInt(): Int = fold(0) { acc, b -> (acc shl 8) or (b.toInt() and 0xFF) }

fun Short.toByteArray(): ByteArray = byteArrayOf((toInt() shr 8).toByte(), toByte())

fun Int.toByteArray(): ByteArray = ByteArray(4) { (this shr (24 - it * 8)).toByte() }

fun Long.toByteArray(size: Int = 8): ByteArray = ByteArray(size) { (this shr ((size - 1 - it) * 8)).toByte() }

fun Byte.toHex(): String = String.format(Locale.ROOT, "%02X", this)

fun ByteArray.toHex(): String = joinToString("") { it.toHex() }

fun Boolean.toHex(): String = if (this) "01" else "00"

fun Short.toHex(): String = toByteArray().toHex()

/** Big-endian hex of [length] bytes; by default of as few bytes as the value needs (at least one). */
fun Int.toHex(length: Int = 0): String {
    val bytes = toByteArray()
    val count = if (length > 0) length else (4 - bytes.indexOfFirst { it != 0.toByte() }.let { if (it < 0) 3 else it })
    return bytes.copyOfRange(4 - count.coerceIn(1, 4), 4).toHex()
}
