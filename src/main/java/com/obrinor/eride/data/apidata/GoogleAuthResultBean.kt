/*
 * Holds a Google sign-in result; token and email may each be null.
 */
package com.obrinor.eride.data.apidata

data class GoogleAuthResultBean(
    val token: String?,
    val email: String?
)
