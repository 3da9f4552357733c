/*
 * Everyday endpoints of the replacement backend (see BackendServer.kt): messages and their read
 * state, points with the daily sign-in and tasks, interest labels, joined activities, the help
 * centre, pop-up promotions and the notification switch; battery swapping (cabinets, plans, leased
 * batteries, swap orders) and car-lease orders.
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

/** Days one lease unit lasts, by lease type (LeaseType codes 1 day, 2 week, 3 month, 4 quarter). */
private val LEASE_DAYS = mapOf(1L to 1L, 2L to 7L, 3L to 30L, 4L to 90L)
private val LEASE_STATUS = mapOf("NEW" to "待付款", "VEHICLE" to "待取车", "UNDER" to "骑行中", "OVERDUE" to "已逾期",
    "COMPLETE" to "已还车", "CANCEL" to "已取消", "OVERDUERETURN" to "逾期已还", "REFUNDED" to "已退款")

/** A plan as the app reads it: days left and status (1 in force, 3 expired) worked out now. */
private fun setMealBean(m: Obj) = deepCopy(m).apply {
    put("residueDays", ((m.l("until") - now() + DAY - 1) / DAY).coerceAtLeast(0))
    put("status", if (now() < m.l("until")) 1 else 3)
}

private fun State.leaseBean(o: Obj, detail: Boolean): Obj {
    val rental = o.l("leasePrice") * o.l("tenancyNum")
    val end = o.l("start") + o.l("tenancyNum") * (LEASE_DAYS[o.l("leaseType")] ?: 1) * DAY
    val span = fmt(o.l("start"), "yyyy-MM-dd") + " 至 " + fmt(end, "yyyy-MM-dd")
    val status = o.s("status")
    if (!detail) return obj("id" to o["id"], "outOrderNo" to "L${o.l("id")}", "orderStatusCode" to status, "productName" to o["productName"],
        "imageUrl" to o["imageUrl"], "rentalTime" to span, "amount" to rental + o.l("depositAmount"), "rentalAmount" to rental,
        "depositAmount" to o["depositAmount"], "projectType" to o["leaseType"], "payAmount" to if (status == "NEW") 0 else rental + o.l("depositAmount"),
        "rentalDays" to o.l("tenancyNum") * (LEASE_DAYS[o.l("leaseType")] ?: 1), "orderStatus" to obj("code" to status, "desc" to LEASE_STATUS[status]))
    val store = seed.ms("stores").first { it.l("id") == o.l("storeId") }
    return obj("id" to o["id"], "orderNo" to "L${o.l("id")}", "status" to status, "statusName" to LEASE_STATUS[status], "carName" to o["productName"],
        "imageUrl" to (o["imageUrl"] ?: ""), "dueAmount" to rental + o.l("depositAmount"), "leaseAmount" to rental, "pledgeAmount" to o["depositAmount"],
        "payAmount" to rental + o.l("depositAmount"), "payPledgeAmount" to if (status == "NEW") 0 else o.l("depositAmount"),
        "refundTip" to "押金将在还车验收后原路退回", "leaseType" to o["leaseType"], "tenancyNum" to o["tenancyNum"],
        "overdueDays" to if (status == "OVERDUE") ((now() - end) / DAY).toString() else "0", "leasePrice" to o["leasePrice"],
        "leaseTimeSpace" to span, "timeOutAt" to if (status == "NEW") o.l("start") + 30 * 60_000 else 0,
        "storeInfo" to obj("name" to store["orgName"], "mobile" to store["contactPhone"],
            "location" to obj("address" to store["orgAddr"], "latitude" to store["lat"], "longitude" to store["lon"])),
        "cancelRule" to emptyList<Obj>(), "overdueRule" to emptyList<Obj>(), "deductionDetail" to null, "damageDetail" to null,
        "reletInfo" to null, "adequate" to o["adequate"])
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

    // battery swapping: cabinets near the map centre, plans, leased batteries and swaps
    route("GET /api/battery/cabinet/list") {
        val lat = str("lat")?.toDouble() ?: fail(Codes.BAD_INPUT, "缺少参数: lat")
        val lon = str("lon")?.toDouble() ?: fail(Codes.BAD_INPUT, "缺少参数: lon")
        val cLat = str("centerLat")?.toDouble() ?: lat
        val cLon = str("centerLon")?.toDouble() ?: lon
        state.seed.ms("cabinets").filter { it.s("type") == need("type") }
            .sortedBy { metres(cLat, cLon, (it["lat"] as Number).toDouble(), (it["lon"] as Number).toDouble()) }.map { c ->
                val d = metres(lat, lon, (c["lat"] as Number).toDouble(), (c["lon"] as Number).toDouble())
                deepCopy(c).apply { put("distance", if (d >= 1000) Math.round(d / 100) / 10.0 else Math.round(d).toDouble()); put("unit", if (d >= 1000) "km" else "m") }
            }
    }
    route("POST /api/battery/cabinet/openDoor") {
        val u = user
        val cabinet = state.seed.ms("cabinets").firstOrNull { it.s("id") == need("cabinetCode") } ?: fail(Codes.NOT_FOUND, "换电柜不存在")
        val lease = u.batteryLeases.firstOrNull { it.s("status") == "2" } ?: fail(Codes.CONFLICT, "您没有租赁中的电池")
        when (int("type")) {
            3 -> {
                val plan = u.setMeals.firstOrNull { now() < it.l("until") && it.l("mealResidue") > 0 } ?: fail(Codes.CONFLICT, "请先购买换电套餐")
                if (cabinet.l("usableBatteryNum") <= 0) fail(Codes.CONFLICT, "该柜暂无可用电池")
                val id = state.nextId()
                u.replaceOrders.add(0, obj("id" to id, "cabinetName" to cabinet["cabinetName"], "chargeCapacity" to 100, "chargeTime" to fmt(now()),
                    "status" to "1", "beforeBatteryNo" to lease["batteryNo"], "afterBatteryNo" to "BT$id",
                    "detailItem" to listOf(obj("id" to plan["id"], "beforeMealResidue" to plan.l("mealResidue"), "afterMealResidue" to plan.l("mealResidue") - 1))))
                plan["mealResidue"] = plan.l("mealResidue") - 1
                lease["batteryNo"] = "BT$id"
            }
            2 -> { lease["status"] = "3"; lease["cancelTime"] = fmt(now()); cabinet["usableBatteryNum"] = cabinet.l("usableBatteryNum") + 1 }
            else -> fail(Codes.BAD_INPUT, "参数格式错误: type")
        }
        null
    }
    route("GET /api/battery/setMeal/list") { state.seed["batterySetMeals"] }
    route("POST /api/battery/setMealOrder/create") {
        val u = user
        val meal = state.seed.ms("batterySetMeals").firstOrNull { it.l("id") == needLong("setMealId") } ?: fail(Codes.NOT_FOUND, "套餐不存在")
        val id = state.nextId()
        state.setMealOrders += obj("id" to id, "userId" to u.id, "setMealId" to meal["id"], "amount" to meal.l("activePrice"), "status" to 0, "created" to now())
        obj("mainOrderId" to id, "currentPayAmount" to meal.l("activePrice"))
    }
    route("POST /api/battery/setMealOrder/getOrderInfo") {
        val u = user
        val order = state.setMealOrders.firstOrNull { it.l("id") == needLong("orderId") && it.l("userId") == u.id } ?: fail(Codes.NOT_FOUND, "订单不存在")
        if (order.i("status") != 0) fail(Codes.CONFLICT, "订单已支付")
        paymentArgs(order.l("id"), order.l("amount"))
    }
    route("GET /api/battery/setMeal/myList") { records(user.setMeals) { setMealBean(it) } }
    route("GET /api/battery/lease/myList") { records(user.batteryLeases) { it } }
    route("GET /api/battery/lease/h5Url") { "{base}h5/batteryLease?relet=${bool("relet") == true}&uid=${user.id}" }
    route("GET /api/battery/replaceOrder/list") {
        records(user.replaceOrders) { obj("id" to it["id"], "cabinetName" to it["cabinetName"], "chargeCapacity" to it["chargeCapacity"],
            "chargeTime" to it["chargeTime"], "status" to it["status"]) }
    }
    route("GET /api/battery/replaceOrder/detail") { user.replaceOrders.firstOrNull { it.l("id") == needLong("id") } ?: fail(Codes.NOT_FOUND, "订单不存在") }

    // car lease orders
    route("GET /api/rentcar/order/list") {
        val status = str("status")
        records(user.leaseOrders.filter { status == null || it.s("status") == status }) { state.leaseBean(it, false) }
    }
    route("GET /api/rentcar/order/detail") {
        state.leaseBean(user.leaseOrders.firstOrNull { it.l("id") == needLong("id") } ?: fail(Codes.NOT_FOUND, "订单不存在"), true)
    }
}
