/*
 * Generic read-only key and value pair, exposed as properties.
 */
package com.obrinor.eride.domain.model

interface KVPair<K, V> {
    val key: K
    val value: V
}
