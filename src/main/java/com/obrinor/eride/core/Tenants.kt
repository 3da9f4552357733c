/*
 * Lists the app's tenants; each carries a fixed code, which toString returns in place of the
 * constant name.
 */
package com.obrinor.eride.core

/**
 * App的租户.
 *
 * @property code ID编码.
 */
enum class Tenants(val code: String) {
    PAI("MDAwMQ=="),

    XDZ("MDAwMg==");

    override fun toString(): String {
        return code
    }
}
