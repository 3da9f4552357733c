/*
 * Sends a follow toggle for one publisher through the fragment's followPublisherProxy when
 * invoked.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.domain.model.FollowReq
import com.obrinor.eride.domain.model.IPostPublisher
import com.obrinor.eride.ui.ugc.cell.PostPublisherCell

/**
 * 关注或者取消关注列表的点击事件。
 *
 * @property publisher IPostPublisher
 * @property fragment FansTogetherFragment
 */
private class FansTogetherFollowClickAction(private val publisher: IPostPublisher,
                                            private val fragment: FansTogetherFragment,
                                            private val cell: PostPublisherCell): () -> Unit {

    override fun invoke() {
        // The request asks for the opposite of the publisher's current isPositive, so a followed
        // publisher gets an unfollow request and an unfollowed one gets a follow request.
        fragment.followPublisherProxy.request(FollowReq(publisher.id, !publisher.isPositive))
    }
}
