/*
 * Serializable key-value pair whose key and value are both strings.
 */
package com.obrinor.eride.domain.model

import java.io.Serializable

data class StringKVPair(
    override val key: String,
    override val value: String
) : KVPair<String, String>, Serializable
