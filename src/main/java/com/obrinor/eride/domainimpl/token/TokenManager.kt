/*
 * Contract for saving, reading and removing a token through a Context; saves may be memory-only,
 * and saves and removals have async variants.
 */
package com.obrinor.eride.domainimpl.token

import android.content.Context

/**
 * 一个Token管理器
 */
interface TokenManager {
    fun saveToken(context: Context, token: String, onlyMemory: Boolean = false): Boolean
    fun asyncSaveToken(context: Context, token: String, onlyMemory: Boolean = false)
    fun getToken(context: Context): String
    fun removeToken(context: Context): Boolean
    fun asyncRemoveToken(context: Context)
}
