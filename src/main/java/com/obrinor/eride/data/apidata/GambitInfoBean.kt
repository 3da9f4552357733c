/*
 * Pairs a string id with a topic name, both non-null.
 */
package com.obrinor.eride.data.apidata

data class GambitInfoBean(val id: String, val topicName: String)
