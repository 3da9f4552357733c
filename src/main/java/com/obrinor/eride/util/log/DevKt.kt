/*
 * Extension that gives each Dev a logger handle, with an optional tag and thread display.
 */
@file:JvmName("DevKt")

package com.obrinor.eride.util.log

import com.kelin.logger.Log
import com.kelin.logger.Logger

inline fun Dev.log(tag: String? = null, showThread: Boolean = false): Log = Logger.developer(this, tag, showThread)
