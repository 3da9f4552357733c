package com.obrinor.eride.data.core

/**
 * The response envelope of every endpoint (`code`, `msg`, `timestamp`, `data`). It is one class with
 * the map kit's envelope, which holds the same fields.
 */
typealias HttpResult<T> = com.kelin.mapkit.model.apidata.HttpResult<T>

/** The envelope's data as the type its endpoint declares (the Java-style getter the mappers call). */
@Suppress("UNCHECKED_CAST")
fun <T> HttpResult<T>.getData(): T = data as T
