/*
 * Encodes a car's special-function option (code, name, permission category and granted flag) to
 * and from an uppercase hex string of length-prefixed fields. decodeOrNull turns the hex into
 * bytes and walks them field by field through decodeField. decodeField hands each payload to
 * setFieldToCache, which fills a MutableCarFunctionOption; the filled cache is then copied into an
 * immutable instance. encode writes the same four fields, in order, through encodeField.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.toBoolean
import com.obrinor.eride.domain.toHex
import com.obrinor.eride.domain.toInt
import com.obrinor.eride.domain.typemodel.FunctionCategory
import java.util.Locale

/**
 * 获取车辆特殊功能信息
 */
open class CarFunctionOption(
        val code: Int,
        val name: String,
        override val category: FunctionCategory,
        override val granted: Boolean
) : OptionalFunction {

    companion object {

        /**
         * Field ids shared by encode and decode; while decoding, a field with any other id is
         * skipped.
         */
        private const val FIELD_CODE = 0x01.toByte()
        private const val FIELD_NAME = 0x02.toByte()
        private const val FIELD_PERMISSION = 0x03.toByte()
        private const val FIELD_GRANTED = 0x04.toByte()

        /**
         * Never returns null: a failed decode yields code 0, an empty name, FREE and not granted.
         */
        fun decode(code: String) = decodeOrNull(code) ?: CarFunctionOption(0, "", FunctionCategory.FREE, false)

        fun decodeOrNull(code: String): CarFunctionOption? {
            return try {
                val fieldsCode = hexStringToBytes(code).asList()
                val mutableCache =
                        MutableCarFunctionOption()
                var index = 0
                // Stops once fewer than two bytes remain, since a field needs at least its length
                // and id bytes; an empty string skips the loop and keeps the cache defaults.
                while (index < fieldsCode.lastIndex) {
                    // decodeField returns the length byte, which does not count itself, so adding
                    // one lands on the next field's length byte.
                    val length = decodeField(cache = mutableCache, src = fieldsCode, index = index) + 1
                    index += length
                }
                with(mutableCache) {
                    CarFunctionOption(
                            code = this.code,
                            name = name,
                            category = category,
                            granted = granted
                    )
                }
            } catch (e: Exception) {
                // A field length running past the end, or a granted field not exactly one byte
                // long, throws and ends up here, so the result is null.
                e.printStackTrace()
                null
            }
        }

        // Each field is laid out as [length][field id][data], where length counts the field id and data bytes
        private fun decodeField(cache: MutableCarFunctionOption, src: List<Byte>, index: Int): Int {
            val length = src[index]
            val field = src[index + 1]
            // Example: bytes 03 02 41 42 give length 3, field 02 and data from index 2 up to 4,
            // that is 41 42, decoded as the name "AB".
            val data = src.subList(fromIndex = index + 2, toIndex = index + 1 + length)
            setFieldToCache(cache = cache, field = field, data = data)
            return length.toInt()
        }

        private fun setFieldToCache(cache: MutableCarFunctionOption, field: Byte, data: List<Byte>) {
            when (field) {
                // A repeated field overwrites the earlier value.
                FIELD_CODE -> cache.code = data.toInt()
                FIELD_NAME -> cache.name = data.toByteArray().toString(Charsets.UTF_8)
                FIELD_PERMISSION -> cache.category = FunctionCategory.codeOf(data.toInt())
                FIELD_GRANTED -> cache.granted = data.single().toBoolean()
            }
        }

        private fun hexStringToBytes(hexString: String): ByteArray {
            return if (hexString.isEmpty()) {
                ByteArray(0)
            } else {
                // Two hex digits per byte; a trailing odd digit is dropped.
                val length = hexString.length shr 1
                val bytes = ByteArray(length)
                val chars = hexString.toCharArray()
                for (i in 0 until length) {
                    val pos = i shl 1
                    bytes[i] = (charToByte(chars[pos]) shl 4 or charToByte(chars[pos + 1])).toByte()
                }
                bytes
            }
        }

        private fun charToByte(c: Char): Int = "0123456789ABCDEF".indexOf(c)
    }

    fun encode(): String {
        val sb = StringBuilder()
        sb.append(encodeField(code.toHex(), FIELD_CODE))
        sb.append(encodeField(name.encodeToByteArray().toHex(), FIELD_NAME))
        sb.append(encodeField(category.code.toHex(), FIELD_PERMISSION))
        sb.append(encodeField(granted.toHex(), FIELD_GRANTED))
        // Uppercased because charToByte recognizes only uppercase hex digits.
        return sb.toString().toUpperCase(Locale.getDefault())
    }

    private fun encodeField(hexString: String, field: Byte): String {
        // Length counts the field id byte plus the payload bytes (two hex digits each), matching
        // what decodeField reads back.
        val length = (hexString.length shr 1) + 1
        return length.toHex() + field.toHex() + hexString
    }

    private class MutableCarFunctionOption(
            var code: Int = 0,
            var name: String = "",
            var category: FunctionCategory = FunctionCategory.FREE,
            var granted: Boolean = false
    )
}
