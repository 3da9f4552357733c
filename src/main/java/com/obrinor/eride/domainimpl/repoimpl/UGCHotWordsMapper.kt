/*
 * Unwraps the list of hot word strings from an HTTP result; missing data gives null.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult

import io.reactivex.functions.Function

object UGCHotWordsMapper : Function<HttpResult<List<String>>, List<String>?> {
    override fun apply(result: HttpResult<List<String>>): List<String>? {
        return result.data
    }
}
