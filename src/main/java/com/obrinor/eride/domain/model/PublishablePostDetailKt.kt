/*
 * Builds a versioned cache file name for a post from a fixed prefix, the class's simple name and
 * the version, with no separators.
 */
@file:JvmName("PublishablePostDetailKt")

package com.obrinor.eride.domain.model

fun PublishablePostDetail.getCacheFileName(version: String) =
    "com-pai-dian-app-eride-data${this::class.java.simpleName}$version"
