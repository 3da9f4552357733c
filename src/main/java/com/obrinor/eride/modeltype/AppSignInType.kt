/*
 * Sign-in methods, each exposing its type string through the SignInType interface.
 */
package com.obrinor.eride.modeltype

import com.kelin.uikit.tools.statistics.SignInType

enum class AppSignInType(override val type: String) : SignInType {
    TOKEN("Token"),
    PHONE("Phone"),
    PSW("Password"),
    WX("WeChat"),
    ONE_KEY("OneKey")
}
