package com.obrinor.eride.domain.typemodel

/**
 * A dialing-code region: its [code], [name] and the [pattern] a mobile number of it matches.
 */
interface District {
    val code: String
    val name: String
    val pattern: String

    fun matcherMobile(account: String?): Boolean = account != null && Regex(pattern).matches(account)

    fun matcherEmail(account: String?): Boolean = account != null && EMAIL.matches(account)

    companion object {
        val EMAIL = Regex("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$")
    }
}
