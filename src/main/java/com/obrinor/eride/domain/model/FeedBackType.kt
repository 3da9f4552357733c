/*
 * Feedback category keyed by code; ideaInstance is one lazily built shared entry with code -1.
 */
package com.obrinor.eride.domain.model

data class FeedBackType(val code: String, val name: String) {
    companion object {
        val ideaInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FeedBackType("-1", "") }
    }
}
