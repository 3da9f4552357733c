/*
 * Request body carrying an id and a boolean follow state.
 */
package com.obrinor.eride.domain.model

data class FollowReq(val id:Long,val state:Boolean)
