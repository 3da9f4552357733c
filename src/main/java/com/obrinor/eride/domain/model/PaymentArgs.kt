package com.obrinor.eride.domain.model

/**
 * 支付参数
 * [aliRes] 支付宝支付参数
 * [wxRes] 微信支付参数
 */
data class PaymentArgs(val aliRes: String?, val wxRes: PaymentWXArgs?)
