/*
 * Account states an AccountRequire rule can demand before proceeding.
 */
package com.kelin.uikit.common

enum class AccountStatus{
    Require, Available
}
