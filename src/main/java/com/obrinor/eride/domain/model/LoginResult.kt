/*
 * Pairs the logged-in user's profile with the needSetLabel flag.
 */
package com.obrinor.eride.domain.model

data class LoginResult(
    val user: UserProfile,
    val needSetLabel: Boolean,
)
