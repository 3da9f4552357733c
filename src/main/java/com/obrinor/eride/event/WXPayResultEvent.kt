/*
 * Event carrying only whether a payment result was a success.
 */
package com.obrinor.eride.event

data class WXPayResultEvent(val success: Boolean)
