/*
 * Sealed route contract whose implementations each expose an extras map.
 */
package com.obrinor.eride.domain.model

sealed interface ApiRoute {
    val extras: Map<String, Any>
}
