/*
 * Everyday endpoints of the replacement backend (see BackendServer.kt): messages and their read
 * state, points with the daily sign-in and tasks, interest labels, joined activities, the help
 * centre, pop-up promotions and the notification switch.
 */
package backend

import java.time.LocalDate

private fun lastMsg(m: Obj?, time: String, content: String) = m?.let { obj("time" to it.s(time), "content" to it.s(content)) }

/** Days signed in a row, ending today or yesterday. */
private fun streak(u: User): Int {
    var day = LocalDate.now().let { if (it in u.signDays) it else it.minusDays(1) }
    var n = 0
    while (day in u.signDays) { n++; day = day.minusDays(1) }
    return n
}

private fun State.tasks(u: User) = seed.m("points")?.ms("tasks").orEmpty().map { t ->
    obj("name" to t["name"], "note" to t["note"], "score" to t["score"], "sumCount" to t["sumCount"],
        "hadCount" to if (t.s("ruleType") == "SIGNIN") (if (LocalDate.now() in u.signDays) 1 else 0) else (u.taskCounts["${LocalDate.now()}|${t.s("ruleType")}"] ?: 0),
        "ruleType" to t["ruleType"], "group" to t["group"])
}

fun BackendServer.lifeRoutes() {
    // messages
    route("GET /api/msg/appPush/unreadMsgCount") {
        val u = user
        obj("appPushCount" to u.sysMsgs.count { it.i("receiveStatus") == 0 }, "lastAppPushMsgDes" to lastMsg(u.sysMsgs.firstOrNull(), "pushTime", "title"),
            "supportCount" to u.ugcMsgs.count { !it.b("state") },
            "lastSupportMsgDesc" to u.ugcMsgs.firstOrNull()?.let { obj("time" to it.s("messageTime"), "content" to "${it.s("supportNickName")}${if (it.i("messageType") == 1) "评论" else "点赞"}了您") },
            "lastDeviceMsgDesc" to lastMsg(state.myCars(u).flatMap { it.messages }.maxByOrNull { it.s("datetime") }, "datetime", "title"))
    }
    route("POST /api/msg/appPush/receiveList") { records(user.sysMsgs) { it } }
    route("GET /api/msg/appPush/readedByReceiveId") {
        (user.sysMsgs.firstOrNull { it.l("receiveId") == needLong("receiveId") } ?: fail(Codes.NOT_FOUND, "消息不存在"))["receiveStatus"] = 1
        null
    }
    route("GET /api/msg/appPush/readedByMsgId") {
        val id = need("msgId")
        user.sysMsgs.filter { it.s("receiveId") == id || (it["extras"] as? Map<*, *>)?.get("msgId")?.toString() == id }.forEach { it["receiveStatus"] = 1 }
        null
    }
    route("POST /api/ugc/messagePush/pageMessageList") { records(user.ugcMsgs) { it } }
    route("POST /api/ugc/messagePush/updateMessage") {
        (user.ugcMsgs.firstOrNull { it.l("id") == needLong("id") } ?: fail(Codes.NOT_FOUND, "消息不存在"))["state"] = true
        null
    }
    route("GET /api/msg/appPush/markReadeAll") {
        val u = user
        u.sysMsgs.forEach { it["receiveStatus"] = 1 }
        u.ugcMsgs.forEach { it["state"] = true }
        null
    }
    route("GET /api/msg/appPush/list") { records(user.sysMsgs) { it } }
    route("GET /api/ugc/message/list") { records(user.ugcMsgs) { it } }
    route("GET /api/msg/count") {
        val u = user
        obj("ugcCount" to u.ugcMsgs.count { !it.b("state") }, "systemCount" to u.sysMsgs.count { it.i("receiveStatus") == 0 },
            "carAlarmCount" to state.myCars(u).sumOf { it.messages.size })
    }
    // device messages grouped by day, newest day first
    route("GET /api/emq/devicemessage/groupList") {
        pageOf(state.myCars(user).flatMap { it.messages }.sortedByDescending { it.s("datetime") }.groupBy { it.s("datetime").take(10) }
            .map { (day, list) -> obj("datetime" to day, "count" to list.size, "data" to list.map {
                obj("router" to it["router"], "title" to it["title"], "content" to it["content"], "subTitle" to (it["anotherName"] ?: it["imei"]),
                    "imei" to it["imei"], "time" to it["datetime"]) }) })
    }
    route("GET /api/consumer/consumer/getConsumerSet") { user.notify }
    route("GET /api/consumer/consumer/consumerSet") { user.notify = bool("isOpen") ?: fail(Codes.BAD_INPUT, "缺少参数: isOpen"); null }

    // points
    route("GET /api/consumer/integralRule/findIntegralRuleByType") {
        obj("switcher" to (state.seed.m("points")?.b("enabled") == true && str("integralRuleType") == "SIGNIN"))
    }
    route("POST /api/consumer/integralSign/consumerIsSignIn") {
        val u = user
        obj("integrateCount" to u.points, "isSign" to (LocalDate.now() in u.signDays), "succRecord" to streak(u))
    }
    route("GET /api/consumer/integralRule/getNormalTasks") {
        val u = user
        val points = state.seed.m("points") ?: obj()
        if (!points.b("enabled")) fail(Codes.CONFLICT, "签到活动未开启")
        val scores = (points["signScores"] as List<*>).map { Json.num(it)!! }
        if (LocalDate.now() !in u.signDays) {
            u.signDays += LocalDate.now()
            state.addPoints(u, scores[(streak(u) - 1) % scores.size], "每日签到")
        }
        obj("succRecord" to streak(u), "recordDetail" to scores.mapIndexed { i, s -> obj("score" to s, "days" to i + 1) },
            "taskDetaile" to state.tasks(u))
    }
    route("GET /api/consumer/integralRule/getTaskList") {
        state.tasks(user).groupBy { it.s("group") }.map { (g, list) -> obj("classesName" to g, "taskDetailItems" to list) }
    }
    route("POST /api/consumer/integralDetail/appPageList") {
        val u = user
        val type = int("integralChangeType")
        records(u.pointsFlow.filter { type == null || it.i("status") == type }) { it }
    }

    // labels and activities
    route("GET /api/consumer/consumerLabel/getLabelList") {
        val u = user
        val l = state.seed.m("labels") ?: obj()
        obj("managerLabelId" to l["managerLabelId"], "maxNum" to l["maxNum"],
            "labelNameList" to (l["names"] as List<*>).map { obj("labelName" to it, "isSelect" to (it in u.labels)) })
    }
    route("POST /api/consumer/consumerLabel/updateLabel") {
        val u = user
        val l = state.seed.m("labels") ?: obj()
        val chosen = (params["labelNameList"] as? List<*>).orEmpty().map { it as Obj }.filter { it.b("isSelect") }.map { it.s("labelName") }
        if (chosen.isEmpty()) fail(Codes.BAD_INPUT, "请至少选择一个标签")
        if (chosen.size > l.i("maxNum")) fail(Codes.BAD_INPUT, "最多选择${l.i("maxNum")}个标签")
        if (!(l["names"] as List<*>).containsAll(chosen)) fail(Codes.BAD_INPUT, "标签不存在")
        u.labels.clear(); u.labels += chosen; u.labelsDone = true
        null
    }
    route("POST /api/consumer/personal/jumpSetLabel") { user.labelsDone = true; null }
    route("GET /api/mall/activity/getOwnActivity") {
        val u = user
        state.seed.ms("activities").filter { it.s("activityId") in u.activities }.map { a ->
            val start = now() + a.l("startOffsetDays") * DAY
            val end = now() + a.l("endOffsetDays") * DAY
            val code = if (now() < start) 0 else if (now() <= end) 1 else 2
            obj("activityId" to a["activityId"], "activityName" to a["activityName"], "startTimeStr" to fmt(start, "yyyy-MM-dd"),
                "endTimeStr" to fmt(end, "yyyy-MM-dd"), "imageUrl" to a["imageUrl"], "statusStr" to listOf("未开始", "进行中", "已结束")[code], "statusInt" to code)
        }
    }

    // help centre
    val qa = { state.seed.m("help")?.ms("qa").orEmpty() }
    fun item(q: Obj) = obj("title" to q["title"], "problemdes" to q["problemdes"], "remark" to q["remark"], "solution" to q["solution"])
    route("GET /api/consumer/manualContent/appGetProList") {
        obj("names" to state.seed.m("help")?.ms("categories"), "manualContents" to qa().filter { it.b("hot") }.map(::item))
    }
    route("POST /api/consumer/manual/appPage") {
        val code = need("name")
        qa().filter { it.s("category") == code }.groupBy { it.s("group") }.map { (g, list) -> obj("remark" to g, "contentList" to list.map(::item)) }
    }
    route("POST /api/consumer/manualContent/appGetProList/ByManualId") {
        val key = str("title").orEmpty()
        records(qa().filter { it.s("title").contains(key, true) || it.s("solution").contains(key, true) }) { item(it) }
    }

    route("GET /api/mall/popUpWindowConfig/getPopUpWindowToFind") { state.seed["popups"] }
}
