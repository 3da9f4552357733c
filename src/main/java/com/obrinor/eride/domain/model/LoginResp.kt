/*
 * Pairs an openId string with the user's profile after login.
 */
package com.obrinor.eride.domain.model

data class LoginResp(
    val openId: String,
    val user: UserProfile
)
