/*
 * A sealed set of logic-layer errors, each pairing a fixed numeric code with a message read from
 * string resources through Application.
 */
package com.obrinor.eride.data.core

import com.kelin.apiexception.ApiException
import com.obrinor.eride.data.R

/**
 * 逻辑层错误代码
 */
sealed class DataLogicError(override val code: Int, override val msg: String) : ApiException.ApiError {
    /**
     * Each message is resolved when its object is first initialized, so Application.init must
     * already have run by then.
     */
    object UnknownError : DataLogicError(1001, getString(R.string.unknown_error))
    object ServiceError : DataLogicError(9001, getString(R.string.service_error))
    object DeadlineExceeded : DataLogicError(9002, getString(R.string.service_deadline))
    object TooBusy : DataLogicError(7002, getString(R.string.too_busy))
    object NoAccount : DataLogicError(8000, getString(R.string.no_account))
    object ResultError : DataLogicError(9003, getString(R.string.data_error))
}

private fun getString (text: Int): String = Application.get().getString(text)
