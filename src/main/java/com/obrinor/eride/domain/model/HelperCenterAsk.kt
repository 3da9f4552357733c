/*
 * Serializable help entry: content text, PackingList items and a sort value.
 */
package com.obrinor.eride.domain.model

import java.io.Serializable

data class HelperCenterAsk(val content:String, val packingList: List<PackingList>, val sort:Int): Serializable
