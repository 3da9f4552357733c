/*
 * Lets models such as Advertising expose a nullable jump type and extras map.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.JumpType

interface ApiJumper {
    val jumpType: JumpType?
    val extras: Map<String, @JvmSuppressWildcards Any?>?
}
