/*
 * Pairs a url with a filename, both required non-null strings.
 */
package com.obrinor.eride.data.apidata

data class FileUploadResultBean(val url: String, val filename: String)
