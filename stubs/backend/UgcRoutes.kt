/*
 * Community endpoints of the replacement backend (see BackendServer.kt): the feed by category and
 * topic, posts with likes, collections, comments and replies, reports, search with hot words,
 * publishers with follows, fans and the blacklist, and the messages these actions leave.
 */
package backend

private const val HIDE_AFTER_REPORTS = 3

private fun State.ugc() = seed.m("ugc") ?: obj()

fun State.publisher(u: User, viewer: User?) = obj("id" to u.id, "nickName" to u.nickName, "avatar" to u.avatar, "des" to u.desc,
    "forumLabel" to u.label, "isFollowed" to (viewer?.following?.contains(u.id) == true), "isMe" to (viewer?.id == u.id))

fun State.postBean(p: Post, viewer: User?): Obj = obj(
    "id" to p.id, "invitationType" to p.type, "consumerQuery" to publisher(users[p.authorId]!!, viewer),
    "invitationTitle" to p.title, "invitationDetail" to p.content, "labelNameList" to p.labels,
    "imgList" to p.images.map { it.s("imageUrl") }, "publicTimeStr" to fmt(p.time, "yyyy-MM-dd HH:mm"), "publicAddress" to p.address,
    "commentCount" to p.comments.sumOf { 1 + it.replies.size }, "supportCount" to p.stars.size, "isSupport" to (viewer?.id in p.stars),
    "isCollected" to (viewer?.id in p.collectors), "collectCount" to p.collectors.size,
    "status" to obj("code" to p.status, "desc" to when (p.status) { "VERIFY" -> "审核中"; "VERIFYFAIL" -> "已拒绝"; else -> "发布成功" }),
    "imgUrl" to p.images.firstOrNull()?.s("imageUrl")
)

private fun State.replyBean(r: Reply, viewer: User?): Obj {
    val from = users[r.userId]!!
    val to = users[r.targetUserId]!!
    return obj("id" to r.id, "commentId" to r.comment.id, "consumerId" to from.id, "nickName" to from.nickName, "avatar" to (from.avatar ?: ""),
        "forumLabel" to from.label, "praseCount" to r.stars.size, "praseStatus" to (viewer?.id in r.stars), "commentDate" to fmt(r.time, "yyyy-MM-dd HH:mm"),
        "content" to r.content, "replyConsumerId" to to.id, "replyNickName" to to.nickName, "replyAvatar" to (to.avatar ?: ""), "isForReply" to r.isForReply)
}

private fun State.commentBean(c: Comment, viewer: User?): Obj {
    val from = users[c.userId]!!
    return obj("id" to c.id, "consumerId" to from.id, "nickName" to from.nickName, "avatar" to (from.avatar ?: ""), "forumLabel" to from.label,
        "praseCount" to c.stars.size, "praseStatus" to (viewer?.id in c.stars), "commentDate" to fmt(c.time, "yyyy-MM-dd HH:mm"),
        "content" to c.content, "commentReplyCount" to c.replies.size, "commentReplyList" to c.replies.take(2).map { replyBean(it, viewer) })
}

/** Posts the viewer may see, newest first: published, not hidden by reports, not by someone they blocked. */
private fun State.visible(viewer: User?) = posts.values.filter { p ->
    (p.authorId == viewer?.id || (p.status == "NORMAL" && p.reports.size < HIDE_AFTER_REPORTS)) && viewer?.shielded?.contains(p.authorId) != true
}.sortedByDescending { it.time }

private fun State.topicIds(namesOrIds: List<String>): List<String> {
    val topics = ugc().ms("categories").flatMap { it.ms("children") }
    return namesOrIds.map { n -> topics.firstOrNull { it.s("topicName") == n || it.s("id") == n }?.s("id") ?: fail(Codes.BAD_INPUT, "话题不存在: $n") }
}

private fun Call.post(id: Long?): Post = state.posts[id ?: fail(Codes.BAD_INPUT, "缺少参数: invitationId")]
    ?.takeIf { it.status == "NORMAL" || it.authorId == userOrNull?.id } ?: fail(Codes.NOT_FOUND, "帖子不存在或已删除")

private fun matches(p: Post, key: String) = key.isNotEmpty() &&
    (p.content.contains(key, true) || p.title?.contains(key, true) == true || p.labels.any { it.contains(key, true) })

fun BackendServer.ugcRoutes() {
    route("POST /api/ugc/ugcCategory/app/selectList") { state.ugc()["categories"] }
    route("GET /api/ugc/ugcBanner/selectBannerList") { state.ugc()["banners"] }
    route("GET /api/ugc/ugcBanner/selectAllCarBannerList") { state.ugc()["links"] }
    route("GET /api/ugc/categoryTopic/selectAllUseList/app/{invitationType}") {
        state.ugc().ms("categories").flatMap { it.ms("children") }.map { obj("id" to it.s("id"), "topicName" to it["topicName"]) }
    }
    route("POST /api/ugc/ugcLabel/pageUgcCategory") {
        val key = str("labelName").orEmpty()
        records(state.ugc().ms("labels").filter { it.s("labelName").contains(key) }) { it }
    }
    route("POST /api/ugc/home/getUgcHome") {
        val viewer = userOrNull
        val id = need("id")
        val list = if (bool("isTopic") == true) state.visible(viewer).filter { id in it.topics } else {
            val category = state.ugc().ms("categories").firstOrNull { it.s("id") == id } ?: fail(Codes.NOT_FOUND, "分类不存在")
            state.visible(viewer).filter { p ->
                when (category.s("showType")) { "1" -> p.type == "0"; "2" -> p.type == "1"; "3" -> p.images.isNotEmpty(); else -> true }
            }
        }
        records(list) { state.postBean(it, viewer) }
    }
    route("GET /api/ugc/ugcImages/appGetCover/{id}") {
        val model = pathVars["id"]?.toLongOrNull()
        val images = state.visible(userOrNull).filter { it.modelId == model }.flatMap { it.images }
        obj("ugcImages" to obj("imageUrl" to images.filter { it.i("imageType") == 0 }.take(4).map { it.s("imageUrl") }),
            "ugcVideos" to obj("imageUrl" to images.filter { it.i("imageType") == 1 }.take(4).map { it.s("imageUrl") }))
    }
    route("POST /api/ugc/ugcImages/appGetMore") {
        val model = long("modelId"); val type = int("imageType") ?: 0
        records(state.visible(userOrNull).filter { it.modelId == model }.flatMap { it.images }.filter { it.i("imageType") == type }) { it.s("imageUrl") }
    }
    route("GET /api/ugc/invitation/findInvitation") { state.postBean(post(needLong("id")), userOrNull) }
    route("POST /api/ugc/ugcComment/app/pageUgcCommentList") {
        val p = post(long("invitationId"))
        val viewer = userOrNull
        records(p.comments.sortedByDescending { it.time }) { state.commentBean(it, viewer) }
    }
    route("POST /api/ugc/ugcCommentReply/app/pageUgcCommentReplyList") {
        val id = needLong("commentId")
        val c = state.posts.values.flatMap { it.comments }.firstOrNull { it.id == id } ?: fail(Codes.NOT_FOUND, "评论不存在")
        val viewer = userOrNull
        records(c.replies) { state.replyBean(it, viewer) }
    }

    // acting on posts
    route("POST /api/ugc/ugcConsumerSupport/cancelOrMake") {
        val u = user
        val p = post(long("invitationId"))
        if (bool("state") == true) { if (p.stars.add(u.id)) state.ugcMessage(p.authorId, u, 0, 0, p, null) } else p.stars.remove(u.id)
        null
    }
    route("POST /api/ugc/ugcConsumerCollect/cancelOrMake") {
        val u = user
        val p = post(long("invitationId"))
        if (bool("state") == true) { if (p.collectors.add(u.id)) u.collected.add(0, p.id) } else { p.collectors.remove(u.id); u.collected.remove(p.id) }
        null
    }
    route("POST /api/ugc/invitation/reportInvitation") {
        val p = post(long("invitationId"))
        if (!p.reports.add(user.id)) fail(Codes.CONFLICT, "您已举报过该内容")
        Message("举报成功，我们会尽快处理")
    }
    route("POST /api/ugc/ugcComment/addCommentNew") {
        val u = user
        val p = post(long("invitationId"))
        val text = need("content").trim().takeIf { it.length <= 500 } ?: fail(Codes.BAD_INPUT, "评论不能超过500字")
        val c = Comment(state.nextId(), p, u.id, text, now())
        p.comments += c
        state.ugcMessage(p.authorId, u, 1, 0, p, text, c.id)
        state.task(u, "COMMENT")
        state.commentBean(c, u)
    }
    route("POST /api/ugc/ugcCommentReply/addCommentReply") {
        val u = user
        // commentId names the comment (commentType false) or the reply (true) that is answered
        val forReply = bool("commentType") == true
        val id = needLong("commentId")
        val comments = state.posts.values.flatMap { it.comments }
        val c = (if (forReply) comments.firstOrNull { c -> c.replies.any { it.id == id } } else comments.firstOrNull { it.id == id })
            ?: fail(Codes.NOT_FOUND, if (forReply) "回复不存在" else "评论不存在")
        val target = if (forReply) c.replies.first { it.id == id }.userId else c.userId
        val r = Reply(state.nextId(), c, u.id, target, need("content").trim(), now(), forReply)
        c.replies += r
        state.ugcMessage(target, u, 1, 1, c.post, r.content, r.id)
        state.replyBean(r, u)
    }
    route("POST /api/ugc/ugcComment/likeAndNoLike") {
        val u = user
        // a reply is named by commentReplyId alone, a comment by commentId
        val replyId = long("commentReplyId")
        val comments = state.posts.values.flatMap { it.comments }
        val c = (if (replyId != null) comments.firstOrNull { c -> c.replies.any { it.id == replyId } } else comments.firstOrNull { it.id == needLong("commentId") })
            ?: fail(Codes.NOT_FOUND, if (replyId != null) "回复不存在" else "评论不存在")
        val reply = replyId?.let { id -> c.replies.first { it.id == id } }
        val stars = reply?.stars ?: c.stars
        if (bool("type") == true) { if (stars.add(u.id)) state.ugcMessage(reply?.userId ?: c.userId, u, 0, 1, c.post, reply?.content ?: c.content, reply?.id ?: c.id) } else stars.remove(u.id)
        null
    }
    route("POST /api/ugc/invitation/appPublicInvitation") {
        val u = user
        val images = (params["imgsList"] as? List<*>).orEmpty().map { it as Obj }
        val text = str("invitationDetail")?.trim().orEmpty()
        if (text.isEmpty() && images.isEmpty()) fail(Codes.BAD_INPUT, "请输入内容或添加图片")
        val type = str("invitationType") ?: "0"
        if (type !in setOf("0", "1")) fail(Codes.BAD_INPUT, "帖子类型不正确")
        val topics = state.topicIds((params["topicList"] as? List<*>).orEmpty().map { it.toString() })
        val p = Post(state.nextId(), u.id, type, null, text, images, (params["labelNameList"] as? List<*>).orEmpty().map { it.toString() }, topics, now())
        state.posts[p.id] = p
        state.task(u, "POST")
        Message("发布成功")
    }

    // search
    route("GET /api/ugc/invitation/findAppInvitationListNewHome") {
        val viewer = userOrNull
        val key = str("keyword")?.trim().orEmpty()
        if (key.isNotEmpty()) state.searchCounts[key] = (state.searchCounts[key] ?: 0) + 1
        val found = state.visible(viewer).filter { matches(it, key) }
        listOf("0" to "帖子", "1" to "资讯").map { (type, name) ->
            val list = found.filter { it.type == type }
            obj("invitationType" to type.toInt(), "invitationTypeName" to name, "totalSize" to list.size,
                "ugcInvitationQueryList" to list.take(3).map { state.postBean(it, viewer) })
        }
    }
    route("GET /api/ugc/invitation/findAppInvitationListNew") {
        val viewer = userOrNull
        val key = need("keyword").trim()
        val type = need("invitationType")
        obj("dataList" to pageOf(state.visible(viewer).filter { it.type == type && matches(it, key) }).map { state.postBean(it, viewer) })
    }
    route("GET /api/ugc/ugcIkanalysis/getHotWordsList") {
        (state.searchCounts.entries.sortedByDescending { it.value }.map { it.key } + (state.ugc()["hotWords"] as? List<*>).orEmpty().map { it.toString() })
            .distinct().take(10)
    }

    // publishers
    fun Call.consumer(): User = state.users[needLong("consumerId")] ?: fail(Codes.NOT_FOUND, "用户不存在")
    fun Call.people(ids: Collection<Long>): Map<String, Any?> { val viewer = userOrNull; return records(ids.mapNotNull { state.users[it] }) { state.publisher(it, viewer) } }
    fun fansOf(id: Long) = state.users.values.filter { id in it.following }.map { it.id }
    route("POST /api/ugc/data/getStatement") {
        val u = user
        obj("publishCount" to state.posts.values.count { it.authorId == u.id }, "collectCount" to u.collected.size,
            "focusCount" to u.following.size, "fansCount" to fansOf(u.id).size)
    }
    route("POST /api/ugc/data/getStatement/byConsumerId") {
        val p = consumer()
        val mine = state.posts.values.filter { it.authorId == p.id }
        obj("collectCount" to mine.sumOf { it.collectors.size }, "consumer" to state.publisher(p, userOrNull), "fansCount" to fansOf(p.id).size,
            "focusCount" to p.following.size, "isFollowed" to (userOrNull?.following?.contains(p.id) == true), "supportCount" to mine.sumOf { it.stars.size })
    }
    route("POST /api/ugc/ugcConsumerFocus/cancelOrMake") {
        val u = user
        val target = state.users[needLong("forcusConsumerId")] ?: fail(Codes.NOT_FOUND, "用户不存在")
        if (target.id == u.id) fail(Codes.BAD_INPUT, "不能关注自己")
        if (bool("state") == true) { if (u.following.add(target.id)) state.task(u, "CARE") } else u.following -= target.id
        null
    }
    route("POST /api/ugc/ugcConsumerFocus/list") { people(user.following) }
    route("POST /api/ugc/ugcConsumerFocus/beList") { people(fansOf(user.id)) }
    route("POST /api/ugc/ugcConsumerFocus/list/byConsumerId") { people(consumer().following) }
    route("POST /api/ugc/ugcConsumerFocus/beList/byConsumerId") { people(fansOf(consumer().id)) }
    route("POST /api/ugc/ugcConsumerCollect/getPublishList") {
        val u = user
        records(state.posts.values.filter { it.authorId == u.id }.sortedByDescending { it.time }) { state.postBean(it, u) }
    }
    route("POST /api/ugc/ugcConsumerCollect/getPublishList/byConsumerId") {
        val id = consumer().id
        val viewer = userOrNull
        records(state.visible(viewer).filter { it.authorId == id }) { state.postBean(it, viewer) }
    }
    route("POST /api/ugc/ugcConsumerCollect/getCollectList") {
        val u = user
        records(u.collected.mapNotNull { state.posts[it] }) { state.postBean(it, u) }
    }
    route("POST /api/ugc/ugcShield/list") {
        val u = user
        records(u.shielded.mapNotNull { state.users[it] }) {
            obj("id" to it.id, "nickName" to it.nickName, "avatar" to it.avatar, "des" to it.desc, "forumLabel" to it.label, "shieldStatus" to true)
        }
    }
    route("POST /api/ugc/ugcShield/add") {
        val u = user
        val target = state.users[needLong("shieldConsumerId")] ?: fail(Codes.NOT_FOUND, "用户不存在")
        if (target.id == u.id) fail(Codes.BAD_INPUT, "不能屏蔽自己")
        if (bool("status") == true) { u.shielded += target.id; u.following -= target.id } else u.shielded -= target.id
        null
    }
}
