@file:JvmName("ApiExceptionE")

package com.obrinor.eride.core.carmanager

import androidx.annotation.StringRes
import com.kelin.apiexception.ApiException
import com.obrinor.eride.data.core.Application

/** The error a car operation fails with, carrying the text to show (the device's own text when it sent one). */
fun Any?.createApiException(errorString: String?): ApiException = ApiException(ERROR_CODE, errorString)

fun Any?.createApiException(@StringRes errorStringId: Int): ApiException =
    createApiException(Application.get().getString(errorStringId))

/** The code of errors that the car or the phone's connection to it reports, not the backend. */
private const val ERROR_CODE = -1
