package com.obrinor.eride.domain.model

/**
 * Domain model for an UGC search result
 * @property [paiCircle] Search results of the Pai circle
 * @property [news] Search results of the news
 * @property [pictures] Search results of the pictures
 */
data class UGCSearchResult(
    val paiCircle: UGCSearchResultGroup<PostItem>?,
    val news: UGCSearchResultGroup<PostItem>?,
    val pictures: UGCSearchResultGroup<String>?,
)
