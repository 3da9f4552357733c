/*
 * Supplies the user's id pair and token, and decides through check whether the user passes
 * authentication.
 */
package com.kelin.mapkit.model

import android.content.Context
import com.kelin.router.Router

interface AuthChecker {

    /**
     * 获取用户的ID和密钥
     */
    fun provideSTId(): Pair<Long, Long>?

    /**
     * 获取用户TOKEN
     */
    fun provideToken(): String

    /**
     * 对使用者进行鉴权
     */
    fun check(context: Context, router: Router): Boolean

}
