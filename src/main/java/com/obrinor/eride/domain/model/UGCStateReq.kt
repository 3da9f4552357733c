/*
 * Request body pairing a Long id with a Boolean state flag.
 */
package com.obrinor.eride.domain.model

data class UGCStateReq(val id: Long, val state: Boolean)
