/*
 * Looks up a string resource through AppModule.context, which must be set before the first call.
 */
@file:JvmName("LogicErrorKt")

package com.obrinor.eride.core

import androidx.annotation.StringRes

internal fun getString(@StringRes res: Int): String = AppModule.context.getString(res)
