/*
 * Feedback payload of problem type, description and image; only mobile may be null.
 */
package com.obrinor.eride.domain.argument

data class FeedBackReq(
    val problemType: String,
    val mobile: String?,
    val problemDesc: String,
    val problemImg: String
    )
