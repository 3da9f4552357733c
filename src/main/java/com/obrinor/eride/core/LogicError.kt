/*
 * Defines a closed set of singleton errors, each pairing a numeric code with a message read from
 * string resources, exposed through ApiException.ApiError so callers can match on the object or
 * read code and msg. Each message is fetched when its object is first touched, so
 * AppModule.context must be ready by then.
 */
package com.obrinor.eride.core

import com.kelin.apiexception.ApiException
import com.obrinor.eride.R

/**
 * The private constructor leaves the nested objects as the only instances, and each msg is
 * computed once, so it does not follow later locale changes.
 */
sealed class LogicError private constructor(override val code: Int, override val msg: String) : ApiException.ApiError {
    //未定义异常
    object UnknownError : LogicError(1001, getString(R.string.unknown_error))

    //超过最大获取次数
    object FailTooMuch : LogicError(7001, getString(R.string.failed_too_much))

    //无网络连接
    object NetworkUnavailable : LogicError(8001, getString(R.string.network_unavailable))

    //网络请求错误
    object NetworkError : LogicError(8002, getString(R.string.network_error))

    //连接超时
    object SocketException : LogicError(9003, getString(R.string.connect_timeout))

    //数据响应错误
    object ResultError : LogicError(9003, getString(R.string.data_error))

    //数据解析错误
    object ParserUserFailed : LogicError(40005, getString(R.string.parser_user_failed))

    //权限验证失败
    object PermissionError : LogicError(40001, getString(R.string.permission_error))

    //token过期
    object TokenInvalid : LogicError(40003, getString(R.string.token_invalid))

    //已登出
    object LoggedOut : LogicError(40015, getString(R.string.logged_out))

    //用户信息不存在
    object UserInfoDisabled : LogicError(50000, getString(R.string.user_info_disabled))

    //参数错误
    object ArgumentError : LogicError(-99, getString(R.string.argument_error))

    //没有账号
    object NoAccount : LogicError(8000, getString(R.string.no_account))
}
