/*
 * Contract for a sign-in kind, whose type string gets reported with sign-in events.
 */
package com.obrinor.eride.tools.statistics

interface SignInType {
    val type: String
}
