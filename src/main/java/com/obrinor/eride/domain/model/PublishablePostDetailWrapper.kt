/*
 * Pairs a post with a flag that tells whether to save it as a draft.
 */
package com.obrinor.eride.domain.model

data class PublishablePostDetailWrapper(val saveToDraft: Boolean, val post: PublishablePostDetail)
