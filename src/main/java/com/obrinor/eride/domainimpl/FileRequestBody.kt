/*
 * Streams a file into an OkHttp request in 8 KB reads and reports upload progress as an integer
 * percentage. The callback gets 0 before any bytes are written, then a value after each chunk,
 * then 100 once the file runs out.
 */
package com.obrinor.eride.domainimpl

import java.io.File

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink
import okio.buffer
import okio.source

class FileRequestBody(
    private val file: File,
    private val mimeType: String,
    private val onProgress: (Int) -> Unit
) : RequestBody() {

    override fun contentType(): MediaType? = mimeType.toMediaTypeOrNull()

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        onProgress(0)
        val source = file.source().buffer()
        val BUFFER_SIZE = 1024 * 8
        var uploadCount = 0L
        var read: Int
        val buffer = ByteArray(BUFFER_SIZE)
        source.use {
            while (source.read(buffer).also { read = it } > 0) {
                sink.write(buffer, 0, read)
                uploadCount += read.toLong()
                // This is the share of bytes written so far, so 4096 of 16384 bytes gives 25. An
                // empty file never enters the loop, so this never divides by zero.
                onProgress((uploadCount.toDouble() / contentLength() * 100).toInt())
            }
        }
        onProgress(100)
    }

}
