/*
 * Bundles a list of posts with an optional publisher profile, which defaults to null.
 */
package com.obrinor.eride.domain.model

data class PublisherHomePageDataWrapper(val postList: List<PostItem>, val publisher: PublisherHomePageData? = null)
