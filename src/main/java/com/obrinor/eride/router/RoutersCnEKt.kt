/*
 * Declares extension functions on Routers that each build a Router for one destination page. Each
 * builder fixes a home tab (Tabs.UGC, Tabs.ME or Tabs.PAI) and a lambda that, when the router
 * runs, passes the context it receives and the captured arguments to the matching Navigator jump
 * function.
 */
package com.obrinor.eride.router

import com.kelin.router.RouterFactory
import com.kelin.router.create
import com.obrinor.eride.Navigator
import com.obrinor.eride.jumpToCarLeaseOrderDetailPage
import com.obrinor.eride.jumpToCommonPostListPage
import com.obrinor.eride.jumpToFansTogetherPage
import com.obrinor.eride.jumpToMyActivitiesPage
import com.obrinor.eride.jumpToPointsCenterPage
import com.obrinor.eride.jumpToPostDetailPage
import com.obrinor.eride.domain.typemodel.FansTogetherType
import com.obrinor.eride.domain.typemodel.PostType
import com.obrinor.eride.modeltype.PostListType
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.ui.main.toRouter

/**
 * forComment defaults to false and is forwarded unchanged together with the post id and type, all
 * captured when the router is built.
 */
fun Routers.PostDetailRouter(
    postId: Long,
    postType: PostType,
    forComment: Boolean = false
) = toRouter(Tabs.UGC) {
    Navigator.jumpToPostDetailPage(it, postId, postType, forComment)
}

/**
 * Unlike its neighbours, this builds through RouterFactory.create with the tab instead of
 * toRouter.
 */
fun Routers.MyActivitiesRouter() = RouterFactory.create(Tabs.ME) {
    Navigator.jumpToMyActivitiesPage(it)
}

/**
 * A null signEnable is passed through as null rather than replaced with a default.
 */
fun Routers.MallPointsListRouter(signEnable: Boolean? = null) = toRouter(Tabs.ME) {
    Navigator.jumpToPointsCenterPage(it, signEnable)
}

fun Routers.LeaseOrderDetailRouter(orderId: Long) = toRouter(Tabs.PAI) {
    Navigator.jumpToCarLeaseOrderDetailPage(it, orderId)
}

fun Routers.FansTogetherRouter(type: FansTogetherType, publisherId: Long? = null) =
    toRouter(Tabs.ME) {
        Navigator.jumpToFansTogetherPage(it, type, publisherId)
    }

fun Routers.CollectedPostListRouter(pageType: PostListType) = toRouter(Tabs.ME) {
    Navigator.jumpToCommonPostListPage(it, pageType)
}
