/*
 * Immutable error value for clipping operations, built only through factories that pair a code
 * with a message: -1 for general errors, 1000 for I/O and 2000 for an existing target file.
 */
package com.obrinor.eride.widget.audioclipper.clipper

/**
 * 多媒体剪辑错误数据
 *
 *
 */
class ClipError private constructor(
        val code: Int,
        val message: String
) {
    val isIoError = code == 1000
    val isExists = code == 2000

    companion object {
        fun commonError(e: Exception): ClipError {
            // Exceptions without a message get fixed text, so message is never null.
            return ClipError(-1, e.message ?: "Unknown Exception.")
        }

        fun commonError(message: String): ClipError {
            return ClipError(-1, message)
        }

        fun ioError(): ClipError {
            return ClipError(1000, "IO Exception.")
        }

        fun existsError(): ClipError {
            return ClipError(2000, "The target file exists.")
        }
    }
}
