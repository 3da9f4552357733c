/*
 * Holds a publisher's profile for the home page: the IPostPublisher identity fields plus counts of
 * followed users, fans, stars received and posts published.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.PublisherLabel

/**
 * isPositive is the only mutable property.
 */
data class PublisherHomePageData(
    override val id: Long,
    override val nickName: String?,
    override val avatar: String?,
    override val title: String?,
    override val label: PublisherLabel?,
    override var isPositive: Boolean,
    override val isMe: Boolean?,
    val followedCount: Int,
    val fansCount: Int,
    val gotStarCount: Int,
    val publishedCount: Int
) : IPostPublisher
