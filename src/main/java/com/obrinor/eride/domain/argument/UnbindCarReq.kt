/*
 * Carries an id and a code string for the unbind request.
 */
package com.obrinor.eride.domain.argument

data class UnbindCarReq(val id: Long, val code: String)
