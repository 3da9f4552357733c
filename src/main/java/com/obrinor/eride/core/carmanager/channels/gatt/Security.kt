/*
 * Provides the transforms used by the GATT channel: AES with a hex-encoded key, a character shift
 * over letters and digits, and a SHA-256 hex digest. Both AES methods catch any Exception and
 * return the input unchanged, so the result alone does not show whether it was transformed.
 * Decryption also passes through any input whose length is not a multiple of 16.
 */
package com.obrinor.eride.core.carmanager.channels.gatt

import com.kelin.logger.Logger
import com.obrinor.eride.core.carmanager.channels.gatt.fram.hexToByteArray
import com.obrinor.eride.domain.toHex

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object Security {

    private const val TRANSFORMATION = "AES/ECB/PKCS7Padding"

    /**
     * AES 加密
     */
    fun encryptAES(
        data: ByteArray,
        key: String
    ): ByteArray {
        return try {
            Logger.system("AES")?.d("加密前：${data.toHex()}")

            val cipher = Cipher.getInstance(TRANSFORMATION)

            // The key string is hex text turned into bytes, so AES needs 32, 48 or 64 hex
            // characters (16, 24 or 32 bytes). Any other length makes init throw, and the data
            // comes back unencrypted.
            val secretKey = SecretKeySpec(key.hexToByteArray(), "AES")

            cipher.init(Cipher.ENCRYPT_MODE, secretKey)

            // With PKCS7 padding the output is rounded up to the next whole 16-byte block, so 10
            // bytes give 16 and 16 bytes give 32.
            cipher.doFinal(data).also {
                Logger.system("AES")?.d("加密后：${it.toHex()}")
            }
        } catch (e: Exception) {
            data
        }
    }

    /**
     * AES 解密
     */
    fun decryptAES(
        data: ByteArray,
        key: String
    ): ByteArray {
        return try {
            // Padded AES output is always whole 16-byte blocks, so any other length is taken as
            // plaintext. For example, 20 bytes are returned as they are.
            if (data.size % 16 == 0) {
                Logger.system("AES")?.d("解密前：${data.toHex()}")

                val cipher = Cipher.getInstance(TRANSFORMATION)

                val secretKey = SecretKeySpec(key.hexToByteArray(), "AES")

                cipher.init(Cipher.DECRYPT_MODE, secretKey)

                cipher.doFinal(data).also {
                    Logger.system("AES")?.d("解密后：${it.toHex()}")
                }
            } else {
                Logger.system("AES")?.d("未加密，无需解密：${data.toHex()}")
                data
            }
        } catch (e: Exception) {
            data
        }
    }

    /**
     * Caesar 加密（凯撒加密）
     *
     * @param data 加密数据
     * @param key 加密密钥
     */
    fun encryptCaesar(
        data: String,
        key: Int
    ): String {
        return buildString {
            data.toCharArray().forEach {
                var code = it.code
                // key % 26 or key % 10 can be negative, so both bounds are checked to wrap. For
                // example, 'y' with key 3 gives 124, above 'z', so it becomes 98 ('b'). 'a' with
                // key -1 gives 96 and becomes 'z'. '8' with key 5 gives 61 and becomes '3'.
                when (code) {
                    in 97..122 -> {
                        // 小写字母
                        code += key % 26
                        if (code < 'a'.code) code += 26
                        if (code > 'z'.code) code -= 26
                    }
                    in 'A'.code..'Z'.code -> {
                        // 大写字母
                        code += key % 26
                        if (code < 'A'.code) code += 26
                        if (code > 'Z'.code) code -= 26
                    }
                    in '0'.code..'9'.code -> {
                        // 数字
                        code += key % 10
                        if (code < '0'.code) code += 10
                        if (code > '9'.code) code -= 10
                    }
                    else -> {
                        // 其他符号
                    }
                }
                // Characters outside a–z, A–Z and 0–9 are appended unchanged.
                append(code.toChar())
            }
        }
    }

    /**
     * Caesar 解密（凯撒解密）
     *
     * @param data 加密数据
     * @param key 加密密钥
     */
    fun decryptCaesar(
        data: String?,
        key: Int
    ): String {
        // Negating the key undoes the shift, so "b" with key 3 becomes 'y'. A null or blank input
        // returns an empty string rather than the input.
        return if (!data.isNullOrBlank())
            encryptCaesar(data, -key)
        else
            ""
    }

    /**
     * SHA 256 加密
     */
    @Throws(NoSuchAlgorithmException::class)
    fun encryptSHA256(text: String): String {
        val bytes = text.toByteArray()
        val sha256 = MessageDigest.getInstance("SHA-256").digest(bytes)
        var result = ""
        for (i in sha256.indices) {
            // Each of the 32 digest bytes becomes two lowercase hex digits, including negative
            // bytes, so the result is always 64 characters.
            result += "%02x".format(sha256[i])
        }
        return result
    }
}
