/*
 * Shop endpoints of the replacement backend (see BackendServer.kt): catalogue, cart, coupons,
 * orders with freight, coupons and points, refunds, receiver addresses, stores and areas, the
 * configurable car ("optional") with its reservation, and test drives. Prices are in fen; one
 * point pays one fen. Payment itself never succeeds here (the payment stand-in answers unpaid), so
 * only orders that points and coupons pay in full move on by themselves.
 */
package backend

private val STATUS_TEXT = mapOf("NEW" to "待付款", "TOSEND" to "待发货", "TOREC" to "待收货", "COMPLETE" to "已完成",
    "USERCLOSE" to "已取消", "TIMECLOSE" to "已超时", "TOPAYTAIL" to "待付尾款", "REFUNDING" to "退款中", "REFUNDED" to "已退款")
private const val PAY_MINUTES = 30L

private fun State.products() = seed.m("shop")?.ms("products").orEmpty()
fun State.product(id: Long) = products().firstOrNull { it.l("id") == id } ?: fail(Codes.NOT_FOUND, "商品不存在")
private fun State.sku(skuId: Long): Pair<Obj, Obj> = products().firstNotNullOfOrNull { p ->
    p.ms("productSkuList").firstOrNull { it.l("id") == skuId }?.let { p to it }
} ?: fail(Codes.NOT_FOUND, "商品规格不存在")

/** A shop SKU's price, or a configurable car's (the car's coupons are looked up with its SKU). */
private fun State.skuPrice(skuId: Long): Long = seed.m("optional")?.ms("cars").orEmpty().flatMap { it.m("config")!!.ms("skuImgItems") }
    .firstOrNull { it.l("skuId") == skuId }?.l("skuPrice") ?: sku(skuId).second.l("price")

private fun commodityItem(p: Obj) = obj("id" to p["id"], "option" to false, "smallImg" to p["smallImg"], "bigImg" to p["bigImg"],
    "businessTagList" to p["businessTagList"], "name" to p["productName"], "fixedPrice" to p["productPrice"],
    "integralTransRatio" to p["integralTransRatio"])

private fun State.cartItem(c: Obj): Obj {
    val (p, sku) = sku(c.l("skuId"))
    val status = if (!p.b("status")) "2" else if (sku["onSale"] == false) "3" else "1"
    return obj("id" to c["id"], "pickType" to p["pickType"], "productStatus" to status, "productId" to p["id"], "skuId" to sku["id"],
        "piece" to c["piece"], "procuctName" to p["productName"], "skuImg" to (c["skuImg"] ?: sku["imageUrl"]), "onlinePrice" to sku["price"],
        "skuDatas" to sku["specList"], "integralTransRatio" to sku["integralTransRatio"])
}

/** Most points [lines] may take: each SKU's share of its price, never more than the goods less the coupon. */
private fun pointsCap(lines: List<Obj>, coupon: Long): Long =
    minOf(lines.sumOf { it.l("amount") * it.l("piece") * it.l("integralTransRatio") / 100 }, lines.sumOf { it.l("amount") * it.l("piece") } - coupon)
        .coerceAtLeast(0)

private fun State.store(id: Long?) = seed.ms("stores").firstOrNull { it.l("id") == id }

fun State.storeBean(s: Obj, lat: Double?, lon: Double?): Obj {
    val d = if (lat != null && lon != null) metres(lat, lon, (s["lat"] as Number).toDouble(), (s["lon"] as Number).toDouble()) else null
    return deepCopy(s).apply {
        put("distance", d?.let { if (it >= 1000) Math.round(it / 100) / 10.0 else Math.round(it).toDouble() })
        put("unit", d?.let { if (it >= 1000) "km" else "m" })
    }
}

/** An order as OrderDetailBean (the list item is the same shape, less some fields). */
fun State.orderBean(o: Order): Obj {
    if (o.status == "NEW" && now() - o.created > PAY_MINUTES * 60_000) close(o, "TIMECLOSE")
    val u = users[o.userId]!!
    return obj("id" to o.id, "orderMainId" to o.id, "orderMainAmount" to o.goods + o.freight, "orderNo" to o.no,
        "recordTime" to fmt(o.created), "payTime" to o.payTime?.let(::fmt), "tailTime" to null, "deliveryTime" to o.deliveryTime?.let(::fmt),
        "latestShipLong" to o.payTime?.plus(3 * DAY), "paySwellable" to false, "compTime" to o.completeTime?.let(::fmt),
        "orderAmount" to o.goods, "refundAmount" to o.refunds.values.filter { it.s("refundStatus") == "2" }.sumOf { it.l("refundAmount") },
        "disAmount" to o.discount, "payAmount" to if (o.deposit != null && o.status == "NEW") o.deposit else o.pay, "freightAmount" to o.freight,
        "refundableFreightAmount" to if (o.status == "TOSEND") o.freight else 0L,
        "orderDetailItem" to o.lines.map { l -> deepCopy(l).apply { put("refundStatus", o.refunds[l.l("id")]?.get("refundStatus") ?: "0")
            put("refundPiece", o.refunds[l.l("id")]?.takeIf { it.s("refundStatus") == "2" }?.get("refundNumber") ?: 0) } },
        "orderType" to o.type, "activeType" to if (o.deposit != null) 1 else 0, "deposit" to o.deposit, "swellDeposit" to o.deposit,
        "orderStatus" to obj("code" to o.status, "desc" to (STATUS_TEXT[o.status] ?: o.status)),
        "orgItem" to o.store?.let { storeBean(it, null, null) }, "pickWay" to o.pickWay, "pickupTime" to o.pickupTime?.let { fmt(it, "yyyy-MM-dd") },
        "recName" to (o.address?.s("receiveName") ?: u.realName ?: u.nickName), "recPhone" to (o.address?.s("receivePhone") ?: u.account),
        "recAddress" to o.address?.let { addressText(it) }, "logisticsStatus" to if (o.deliveryTime != null) "运输中" else null,
        "logisticsNo" to o.deliveryTime?.let { "SF" + o.id }, "logisticsTime" to o.deliveryTime, "logisticsStatusContent" to o.deliveryTime?.let { "包裹已发出" },
        "recordTimeLong" to o.created, "payOverTime" to PAY_MINUTES * 60, "payIntegral" to o.points)
}

/** Closes an unpaid order and gives back its points and coupon. */
private fun State.close(o: Order, status: String) {
    o.status = status
    val u = users[o.userId]!!
    if (o.points > 0) addPoints(u, o.points, "订单取消返还")
    u.coupons.firstOrNull { it.l("couponId") == o.couponId }?.put("state", "0")
}

private fun State.paid(o: Order) {
    o.payTime = now()
    o.status = if (o.type == 2 && o.deposit != null) "TOPAYTAIL" else if (o.pickWay == "2") "TOREC" else "TOSEND"
}

/** The shipping back office: a paid delivery order leaves the warehouse (for tests and the README). */
fun BackendServer.ship(orderId: Long) = synchronized(state) {
    val o = state.orders[orderId]?.takeIf { it.status == "TOSEND" } ?: fail(Codes.CONFLICT, "订单不是待发货状态")
    o.status = "TOREC"; o.deliveryTime = now()
}

private fun Call.myOrder(id: Long): Order = state.orders[id]?.takeIf { it.userId == user.id } ?: fail(Codes.NOT_FOUND, "订单不存在")

private fun Call.couponState(c: Obj) = c.apply { if (s("state") == "0" && l("timeStamp") < now()) put("state", "2") }

fun BackendServer.shopRoutes() {
    route("GET /api/mall/categoryFront/findcategoryfrontbylevel") { state.seed.m("shop")?.ms("categories")?.map { obj("id" to it["id"], "label" to it["label"]) } }
    route("GET /api/mall/home/gethome") {
        val c = state.seed.m("shop")?.ms("categories")?.firstOrNull { it.l("id") == needLong("id") } ?: fail(Codes.NOT_FOUND, "分类不存在")
        obj("banners" to c["banners"], "categoryFrontList" to c.ms("sections").map { s ->
            obj("label" to s["label"], "horizontal" to s.b("horizontal"),
                "products" to (s["productIds"] as List<*>).mapNotNull { id -> state.products().firstOrNull { it["id"] == id } }.map(::commodityItem))
        })
    }
    route("GET /api/mall/product/list") {
        val c = state.seed.m("shop")?.ms("categories")?.firstOrNull { it.l("id") == needLong("categoryId") } ?: fail(Codes.NOT_FOUND, "分类不存在")
        c.ms("sections").flatMap { it["productIds"] as List<*> }.distinct()
            .mapNotNull { id -> state.products().firstOrNull { it["id"] == id } }.map(::commodityItem)
    }
    route("GET /api/mall/productDetail/findProductInfoByProductId") {
        val p = state.product(needLong("productId"))
        obj("videoUrl" to p["videoUrl"], "imageUrl" to p["imageUrl"], "productName" to p["productName"], "des" to p["des"],
            "productPrice" to p["productPrice"], "power" to (p.l("productPrice") * p.l("integralTransRatio") / 100), "imgsDetail" to p["imgsDetail"],
            "status" to p.b("status"), "pickType" to p["pickType"], "integralTransRatio" to p["integralTransRatio"],
            "skuSpecInfo" to obj("productSkuList" to p["productSkuList"]))
    }
    route("GET /api/mall/productDetail/findSpecInfoByProductId") { obj("productSkuList" to state.product(needLong("productId"))["productSkuList"]) }
    route("GET /api/mall/agreementConfig/findAgreementByTypes") {
        val types = need("agreementTypes").split(',').map { it.trim() }
        state.seed.ms("agreements").filter { it.s("type") in types }
    }
    route("POST /api/mall/agreementConfig/findListByApp") {
        obj("agreementList" to state.seed.ms("agreements").filter { it.b("shop") }, "paiLife" to state.seed["paiLife"])
    }

    // cart
    route("GET /api/mall/cart/findCarCount") { user.cart.size }
    route("POST /api/mall/cart/page") { val u = user; records(u.cart.reversed()) { state.cartItem(it) } }
    route("POST /api/mall/cart/addCart") {
        val u = user
        val (p, sku) = state.sku(needLong("skuId"))
        if (!p.b("status") || sku["onSale"] == false) fail(Codes.CONFLICT, "商品已下架")
        val piece = int("piece")?.takeIf { it > 0 } ?: fail(Codes.BAD_INPUT, "请选择数量")
        u.cart.firstOrNull { it.l("skuId") == sku.l("id") }?.let { it["piece"] = it.l("piece") + piece }
            ?: u.cart.add(obj("id" to state.nextId(), "productId" to p["id"], "skuId" to sku["id"], "piece" to piece.toLong(), "skuImg" to str("skuImage")))
        u.cart.size
    }
    route("POST /api/mall/cart/updateCart") {
        val line = user.cart.firstOrNull { it.l("id") == needLong("id") } ?: fail(Codes.NOT_FOUND, "购物车中没有该商品")
        val (p, _) = state.sku(needLong("skuId"))
        if (p.l("id") != line.l("productId")) fail(Codes.BAD_INPUT, "规格不属于该商品")
        line["skuId"] = needLong("skuId"); line["piece"] = (long("piece")?.takeIf { it > 0 } ?: fail(Codes.BAD_INPUT, "数量不正确"))
        null
    }
    route("POST /api/mall/cart/delete") {
        val ids = (params["ids"] as? List<*> ?: listOfNotNull(params["ids"])).flatMap { it.toString().split(',') }.mapNotNull { Json.num(it) }
        if (ids.isEmpty()) fail(Codes.BAD_INPUT, "请选择要删除的商品")
        user.cart.removeAll { it.l("id") in ids }
        null
    }

    // coupons, freight, points
    route("POST /api/mall/coupon/findConsumerCouponByConsumerId") { user.coupons.map { couponState(it) } }
    route("POST /api/mall/coupon/findConsumerCouponByOrgIdAndSKUId") {
        val u = user
        val total = (params["skuList"] as? List<*>).orEmpty().map { it as Obj }.sumOf { state.skuPrice(it.l("skuId")) * it.l("piece") }
        u.coupons.map { couponState(it) }.filter { it.s("state") == "0" && it.l("forCondition") <= total }
    }
    fun Call.lines(): List<Obj> = (params["detailItems"] as? List<*>)?.map { it as Obj }?.takeIf { it.isNotEmpty() }?.map { item ->
        val (p, sku) = state.sku(item.l("skuId"))
        if (!p.b("status") || sku["onSale"] == false) fail(Codes.CONFLICT, "${p.s("productName")}已下架")
        if (item.l("piece") <= 0) fail(Codes.BAD_INPUT, "数量不正确")
        obj("id" to state.nextId(), "isEbick" to p.b("isEbick"), "skuId" to sku["id"], "orderId" to 0L, "productId" to p["id"],
            "amount" to sku["price"], "brandName" to (p["brandName"] ?: ""), "piece" to item.l("piece"), "option" to false,
            "productName" to p["productName"], "skuImgUrl" to sku["imageUrl"], "productImage" to p["smallImg"],
            "skuPropertyNames" to (item["skuPropertyNames"] ?: sku["specName"]), "maxAmount" to sku.l("price") * item.l("piece"),
            "refundPiece" to 0, "skuDatas" to sku["specList"], "integralTransRatio" to sku["integralTransRatio"], "cartId" to item["cartId"])
    } ?: fail(Codes.BAD_INPUT, "请选择商品")
    fun Call.freight(goods: Long): Long {
        val f = state.seed.m("shop")?.m("freight") ?: obj()
        return if (long("pickAddrId") == null || goods >= f.l("freeOver")) 0 else f.l("fee")
    }
    fun Call.coupon(u: User, goods: Long): Obj? = long("consumerCouponId")?.let { id ->
        u.coupons.map { couponState(it) }.firstOrNull { it.l("couponId") == id && it.s("state") == "0" }
            ?.takeIf { it.l("forCondition") <= goods } ?: fail(Codes.CONFLICT, "优惠券不可用")
    }
    route("POST /api/mall/freight/calculateFreight") { freight(lines().sumOf { it.l("amount") * it.l("piece") }) }
    route("POST /api/mall/order/getOrderUsableInfo") {
        val lines = lines()
        obj("maxCanIntegral" to pointsCap(lines, coupon(user, lines.sumOf { it.l("amount") * it.l("piece") })?.l("amount") ?: 0))
    }
    route("GET /api/consumer/integralDetail/findConsumerEnableIntegral") { user.points }

    // orders
    route("POST /api/mall/order/addOrderV2") {
        val u = user
        val lines = lines()
        val o = Order(state.nextId(), u.id, lines, 1)
        lines.forEach { it["orderId"] = o.id }
        o.goods = lines.sumOf { it.l("amount") * it.l("piece") }
        o.address = long("pickAddrId")?.let { id -> u.addresses.firstOrNull { it.l("id") == id } ?: fail(Codes.NOT_FOUND, "收货地址不存在") }
        o.store = long("orgId")?.let { state.store(it) ?: fail(Codes.NOT_FOUND, "门店不存在") }
        o.pickWay = if (o.address != null) "1" else if (o.store != null) "2" else fail(Codes.BAD_INPUT, "请选择收货地址或自提门店")
        if (o.pickWay == "1" && lines.any { l -> state.product(l.l("productId")).s("pickType") == "2" }) fail(Codes.BAD_INPUT, "所选商品仅支持到店自提")
        o.freight = freight(o.goods)
        coupon(u, o.goods)?.let { o.discount = it.l("amount"); o.couponId = it.l("couponId"); it["state"] = "1" }
        o.points = long("costIntegral") ?: 0
        if (o.points < 0 || o.points > u.points || o.points > pointsCap(lines, o.discount)) fail(Codes.BAD_INPUT, "积分抵扣超出可用额度")
        if (o.points > 0) state.addPoints(u, -o.points, "订单抵扣")
        o.remark = str("consumerRemarks")
        o.pickupTime = long("pickupTime")
        val cartIds = lines.mapNotNull { Json.num(it["cartId"]) }
        u.cart.removeAll { it.l("id") in cartIds }
        state.orders[o.id] = o
        if (o.pay == 0L) state.paid(o)
        state.systemMessage(u, "订单已提交", "订单 ${o.no} 已提交，应付 ${o.pay / 100.0} 元")
        obj("mainOrderId" to o.id, "currentPayAmount" to o.pay)
    }
    route("POST /api/mall/order/list") {
        val u = user
        val wanted = when (str("orderStatus")) {
            null -> null; "TOREC" -> setOf("TOSEND", "TOREC", "TOPAYTAIL"); "CANCEL" -> setOf("USERCLOSE", "TIMECLOSE", "REFUNDED"); else -> setOf(str("orderStatus"))
        }
        val beans = state.orders.values.filter { it.userId == u.id }.reversed().map { state.orderBean(it) }
        records(beans.filter { wanted == null || it.m("orderStatus")!!.s("code") in wanted }) { it }
    }
    route("POST /api/mall/order/getDetailAppById") {
        val o = myOrder(needLong("orderId"))
        state.orderBean(o).apply {
            val lat = (params["lat"] as? Number)?.toDouble(); val lon = (params["lon"] as? Number)?.toDouble()
            o.store?.let { put("orgItem", state.storeBean(it, lat, lon)) }
        }
    }
    route("GET /api/mall/order/cancelOrder") {
        val o = myOrder(needLong("id"))
        state.orderBean(o)
        if (o.status != "NEW") fail(Codes.CONFLICT, "订单当前状态不可取消")
        o.remark = str("reason")
        state.close(o, "USERCLOSE")
        null
    }
    route("GET /api/mall/order/confirmGoods") {
        val o = myOrder(needLong("orderId"))
        if (o.status != "TOREC") fail(Codes.CONFLICT, "订单当前状态不可确认收货")
        o.status = "COMPLETE"; o.completeTime = now(); state.task(user, "ORDER")
        null
    }
    route("GET /api/mall/order/getPickUpCodeUrl") {
        val o = myOrder(needLong("orderId"))
        if (o.pickWay != "2" || o.status != "TOREC") fail(Codes.CONFLICT, "订单暂无提货码")
        obj("url" to "{base}static/pickup-${o.pickupCode}.png", "code" to o.pickupCode)
    }
    route("GET /api/mall/order/logistics") {
        val o = myOrder(needLong("orderId"))
        val sent = o.deliveryTime ?: fail(Codes.CONFLICT, "订单尚未发货")
        val bean = state.orderBean(o)
        listOf(obj("freightOrder" to bean["logisticsNo"], "icon" to "{base}static/express.png",
            "freightCompany" to state.seed.m("shop")?.ms("expressCompanies")?.firstOrNull()?.get("name"), "freightPhone" to "",
            "orderFreightLog" to listOf(obj("statusCode" to 1, "status" to "已揽收", "time" to fmt(sent), "context" to "包裹已发出")),
            "recName" to bean["recName"], "recPhone" to bean["recPhone"], "recAddress" to (bean["recAddress"] ?: ""),
            "orderDetaiList" to o.lines.map { obj("productName" to it["productName"], "skuImgUrl" to it["skuImgUrl"],
                "skuPropertyNames" to it["skuPropertyNames"], "piece" to it["piece"]) }))
    }
    route("GET /api/mall/order/deleteOrder") {
        val o = myOrder(needLong("orderId"))
        state.orderBean(o)
        if (o.status !in setOf("USERCLOSE", "TIMECLOSE", "COMPLETE", "REFUNDED")) fail(Codes.CONFLICT, "订单当前状态不可删除")
        state.orders.remove(o.id)
        null
    }
    route("POST /api/mall/order/getOrderInfo") {
        val o = myOrder(needLong("orderId"))
        state.orderBean(o)
        if (o.status != "NEW" && o.status != "TOPAYTAIL") fail(Codes.CONFLICT, "订单当前状态不可支付")
        paymentArgs(o.id, if (o.deposit != null && o.status == "NEW") o.deposit!! else o.pay)
    }
    route("GET /api/mall/order/againBuy") {
        val u = user
        val o = myOrder(needLong("orderId"))
        val ok = o.lines.filter { l -> runCatching { state.sku(l.l("skuId")) }.getOrNull()?.let { (p, s) -> p.b("status") && s["onSale"] != false } == true }
        val status = if (ok.size == o.lines.size) "1" else if (ok.isEmpty()) "3" else "2"
        val ids = if (status == "1" || int("type") == 1) ok.map { l ->
            (u.cart.firstOrNull { it.l("skuId") == l.l("skuId") }?.also { it["piece"] = it.l("piece") + l.l("piece") }
                ?: obj("id" to state.nextId(), "productId" to l["productId"], "skuId" to l["skuId"], "piece" to l["piece"], "skuImg" to l["skuImgUrl"]).also { u.cart += it }).l("id")
        } else null
        obj("status" to status, "cartIds" to ids, "imgUrls" to ok.map { it["skuImgUrl"] })
    }
    route("GET /api/mall/order/payOrderWithFree") {
        val o = myOrder(needLong("orderMainId"))
        if (o.status != "TOPAYTAIL") fail(Codes.CONFLICT, "订单不是待付尾款状态")
        o.status = "TOREC"
        null
    }

    // virtual orders: the smart-service (membership) orders; status 0 unpaid, 1/2 paid, 4 cancelled, 5 refunded
    fun Call.virtualOrder(id: Long) = state.memberOrders.firstOrNull { it.l("id") == id && it.l("userId") == user.id } ?: fail(Codes.NOT_FOUND, "订单不存在")
    fun virtualBean(o: Obj): Obj {
        val code = when (o.i("status")) {
            0 -> if (now() - o.l("created") > PAY_MINUTES * 60_000) "TIMECLOSE" else "NEW"; 1, 2 -> "COMPLETE"; 4 -> "USERCLOSE"; else -> "REFUNDED"
        }
        return obj("id" to o["id"], "productName" to o["productName"], "anotherName" to o["imei"], "orderType" to "0", "amount" to o["amount"],
            "createTimeStamp" to o["created"], "createTime" to fmt(o.l("created")), "orderStatusT" to STATUS_TEXT[code], "orderStatusCode" to code,
            "payOverTime" to PAY_MINUTES * 60, "orderNo" to "V" + o["id"], "payTime" to o["payTime"]?.let { fmt(Json.num(it)!!) }, "finishTime" to null,
            "supportedRefund" to (code == "COMPLETE"), "refundAmount" to if (code == "REFUNDED") o["amount"] else null, "payAmount" to o["amount"],
            "discountAmount" to 0L, "payIntegral" to 0L, "autoPay" to false)
    }
    route("GET /api/consumer/virtualOrder/list") {
        val wanted = when (str("orderStatus")) { null, "" -> null; "CANCEL" -> setOf("USERCLOSE", "TIMECLOSE", "REFUNDED"); else -> setOf(str("orderStatus")) }
        records(state.memberOrders.filter { it.l("userId") == user.id }.reversed().map(::virtualBean).filter { wanted == null || it["orderStatusCode"] in wanted }) { it }
    }
    route("GET /api/consumer/virtualOrder/detail") { virtualBean(virtualOrder(needLong("id"))) }
    route("POST /api/consumer/virtualOrder/cancel") {
        val o = virtualOrder(needLong("id"))
        if (virtualBean(o)["orderStatusCode"] != "NEW") fail(Codes.CONFLICT, "订单当前状态不可取消")
        o["status"] = 4
        null
    }
    route("POST /api/consumer/virtualOrder/delete") {
        val o = virtualOrder(needLong("id"))
        if (virtualBean(o)["orderStatusCode"] == "NEW") fail(Codes.CONFLICT, "订单当前状态不可删除")
        state.memberOrders.remove(o)
        null
    }
    route("POST /api/consumer/virtualOrder/refund") {
        val o = virtualOrder(needLong("id"))
        if (virtualBean(o)["orderStatusCode"] != "COMPLETE") fail(Codes.CONFLICT, "订单当前状态不可退款")
        o["status"] = 5
        Message("退款申请已提交", null)
    }

    // refunds
    fun Call.lineOf(lineId: Long): Pair<Order, Obj> = state.orders.values.filter { it.userId == user.id }
        .firstNotNullOfOrNull { o -> o.lines.firstOrNull { it.l("id") == lineId }?.let { o to it } } ?: fail(Codes.NOT_FOUND, "订单商品不存在")
    route("POST /api/mall/refundFlow/submitRefundApply") {
        val (o, line) = lineOf(needLong("orderDetailId"))
        if (o.status !in setOf("TOSEND", "TOREC", "COMPLETE")) fail(Codes.CONFLICT, "订单当前状态不可退款")
        if (o.refunds[line.l("id")]?.s("refundStatus") in setOf("1", "2")) fail(Codes.CONFLICT, "该商品已申请退款")
        val number = (int("refundNumber")?.takeIf { it > 0 } ?: line.i("piece")).coerceAtMost(line.i("piece"))
        val amount = long("refundAmount")?.takeIf { it > 0 } ?: (line.l("amount") * number)
        if (amount > line.l("amount") * number) fail(Codes.BAD_INPUT, "退款金额超出可退金额")
        val type = str("refundType") ?: "REFUND"
        val r = obj("id" to state.nextId(), "refundStatus" to "1", "auditStatus" to "待审核", "reason" to need("reason"),
            "refundAmount" to amount, "refundableFreightAmount" to if (o.status == "TOSEND") o.freight else 0L, "refundNumber" to number,
            "refundType" to if (type == "REFUND") "仅退款" else "退货退款", "refundTypeValue" to type,
            "orderDetaiPageQuery" to deepCopy(line).apply { put("pickType", o.pickWay) }, "supplementReason" to str("refundDesc"),
            "flows" to mutableListOf(obj("flow" to "提交退款申请", "datetime" to now()),   // the steps to come carry no time yet
                obj("flow" to if (type == "REFUND") "商家处理" else "买家已寄回商品", "datetime" to null), obj("flow" to "退款成功", "datetime" to null)),
            "backAddr" to (o.store ?: state.seed.ms("stores").first()).let { obj("addr" to it["orgAddr"], "receiveName" to it["contactName"], "receivePhone" to it["contactPhone"]) },
            "express" to null)
        o.refunds[line.l("id")] = r
        if (o.status == "TOSEND" && type == "REFUND") {
            // not shipped yet: the refund goes through at once
            r["refundStatus"] = "2"; r["auditStatus"] = "已退款"
            (r["flows"] as MutableList<Obj>).forEach { it["datetime"] = it["datetime"] ?: now() }
            if (o.lines.all { o.refunds[it.l("id")]?.s("refundStatus") == "2" }) { o.status = "REFUNDED"; if (o.points > 0) state.addPoints(user, o.points, "订单退款返还") }
        }
        Message("退款申请已提交", r.s("id"))
    }
    route("GET /api/mall/refundFlow/getRefundDetail") { lineOf(needLong("orderDetailId")).let { (o, l) -> o.refunds[l.l("id")] } ?: fail(Codes.NOT_FOUND, "暂无退款记录") }
    route("POST /api/mall/refundFlow/fillExpress") {
        val id = needLong("id")
        val r = state.orders.values.filter { it.userId == user.id }.flatMap { it.refunds.values }.firstOrNull { it.l("id") == id }
            ?: fail(Codes.NOT_FOUND, "退款记录不存在")
        if (r.s("refundTypeValue") != "REFUNDANDGOODS") fail(Codes.CONFLICT, "仅退款无需填写物流")
        r["express"] = obj("courierName" to need("courierName"), "courierNumber" to need("courierNumber"))
        (r["flows"] as MutableList<Obj>)[1]["datetime"] = now()
        Message("提交成功", r.s("id"))
    }
    route("POST /api/authority/dictionary/page") {
        val key = str("name").orEmpty()
        records(state.seed.m("shop")?.ms("expressCompanies").orEmpty().filter { it.s("name").contains(key) }) { it }
    }

    // receiver addresses
    route("GET /api/consumer/personal/findAddressByConsumerId") { user.addresses }
    route("GET /api/consumer/consumerAddr/findConsumerDefault") {
        val u = user
        obj("consumerAddrSize" to u.addresses.size, "consumerAddr" to (u.addresses.firstOrNull { it.b("isDefault") } ?: u.addresses.firstOrNull()))
    }
    route("POST /api/consumer/personal/saveOrUpdateConsumerAddr") {
        val u = user
        if (!PHONE_RE.matches(need("receivePhone"))) fail(Codes.BAD_INPUT, "手机号格式不正确")
        need("receiveName"); need("addr")
        val keys = listOf("receiveName", "receivePhone", "addr", "provincesCode", "provincesName", "cityCode", "cityName", "countyCode", "countyName", "townCode", "townName")
        val a = long("id")?.let { id -> u.addresses.firstOrNull { it.l("id") == id } ?: fail(Codes.NOT_FOUND, "地址不存在") }
            ?: obj("id" to state.nextId()).also { u.addresses += it }
        keys.forEach { a[it] = str(it) }
        val makeDefault = bool("isDefault") == true || u.addresses.size == 1
        if (makeDefault) u.addresses.forEach { it["isDefault"] = false }
        a["isDefault"] = makeDefault || a.b("isDefault")
        a
    }
    route("GET /api/authority/area/linkage") {
        val parent = str("parentId")?.takeIf { it != "0" }
        fun find(list: List<Obj>): List<Obj>? = if (parent == null) list else list.firstNotNullOfOrNull { n -> if (n.s("id") == parent) n.ms("children") else find(n.ms("children")) }
        (find(state.seed.ms("areas")) ?: emptyList()).map { obj("id" to it["id"], "code" to it["code"], "label" to it["label"]) }
    }

    // stores
    fun Call.stores(): List<Obj> {
        val car = userOrNull?.let { state.defaultCarOrNull(it) }
        val lat = (params["lat"] as? Number)?.toDouble() ?: car?.lat ?: (state.seed.m("center")?.get("lat") as Number).toDouble()
        val lon = (params["lon"] as? Number)?.toDouble() ?: car?.lon ?: (state.seed.m("center")?.get("lon") as Number).toDouble()
        val key = str("orgName").orEmpty()
        return state.seed.ms("stores").filter { s ->
            (int("isPay") != 1 || s.b("sells")) && (key.isEmpty() || s.s("orgName").contains(key) || s.s("orgAddr").contains(key)) &&
                listOf("provincesCode", "cityCode", "countyCode", "townCode").all { c -> str(c) == null || s.s(c) == str(c) }
        }.map { state.storeBean(it, lat, lon) }.sortedBy { metres(lat, lon, (it["lat"] as Number).toDouble(), (it["lon"] as Number).toDouble()) }
            .sortedByDescending { it.l("id") == long("sortId") }
    }
    route("POST /api/authority/org/getorgs") { stores() }
    route("POST /api/authority/org/getLatelyOrg") { stores().firstOrNull() ?: fail(Codes.NOT_FOUND, "附近暂无门店") }

    // the configurable car, the wish the user saved and its reservation
    fun State.optional(productId: Long) = seed.m("optional")?.ms("cars")?.firstOrNull { it.l("productId") == productId } ?: fail(Codes.NOT_FOUND, "车型不存在")
    fun State.configured(u: User): Obj? = u.wish?.let { w ->
        val car = optional(w.l("productId"))
        deepCopy(car.m("config")!!).apply {
            val sku = ms("skuImgItems").first { it.l("skuId") == w.l("skuId") }
            val parts = (sku["propertyParamIds"] as List<*>).map { Json.num(it) }
            ms("verfeatureItems").forEach { it["selected"] = it.l("propertyParamId") in parts }
            ms("propertyItems").flatMap { it.ms("valueItems") }.forEach { it["selected"] = it.l("propertyParamId") in parts }
            m("productRelatedItem")?.ms("skuItems")?.forEach { it["selected"] = it.l("productRelatedSkuId") in (w["optionalIds"] as List<*>).map { x -> Json.num(x) } }
        }
    }
    val shopCars: Handler = {
        val o = state.seed.m("optional") ?: obj()
        val u = userOrNull
        obj("allProductsImg" to o.m("probe")?.get("allProductsImg"), "allProductsTitle" to o.m("probe")?.get("allProductsTitle"),
            "allProductsLink" to o.m("probe")?.get("allProductsLink"), "isChoose" to (u?.wish != null), "choosedItem" to u?.let { state.configured(it) },
            "productItems" to o.ms("cars").map { c -> obj("productId" to c["productId"], "productName" to c["productName"], "showName" to c["showName"],
                "featureItems" to c["featureItems"], "imgUrl" to c["imgUrl"], "showTestDriveNew" to c.m("detail")?.get("showTestDriveNew"),
                "showImshop" to c.m("detail")?.get("showImshop"), "qrCodeList" to c.m("detail")?.get("qrCodeList")) })
    }
    route("GET /api/mall/productRelated/getProductRelateBaseV2", shopCars)
    route("GET /api/mall/productRelated/getProductRelateBaseForHaiWai", shopCars)
    route("GET /api/mall/productRelated/getProductRelateDetailV2") { state.optional(needLong("productId"))["detail"] }
    route("GET /api/mall/productRelated/getProductRelatePros") { deepCopy(state.optional(needLong("productId"))["config"]) }
    route("POST /api/mall/productRelated/saveChoosedList") {
        val skuId = needLong("skuId")
        val car = state.seed.m("optional")?.ms("cars")?.firstOrNull { c -> c.m("config")!!.ms("skuImgItems").any { it.l("skuId") == skuId } }
            ?: fail(Codes.NOT_FOUND, "所选配置不存在")
        val valid = car.m("config")!!.m("productRelatedItem")?.ms("skuItems").orEmpty().map { it.l("productRelatedSkuId") }
        val ids = (params["productRelatedSkuIds"] as? List<*>).orEmpty().mapNotNull { Json.num(it) }
        if (!valid.containsAll(ids)) fail(Codes.BAD_INPUT, "所选配件不存在")
        user.wish = obj("productId" to car["productId"], "skuId" to skuId, "optionalIds" to ids)
        null
    }
    route("POST /api/mall/productRelated/deleteChoosed") { user.wish = null; null }
    fun Call.preOrder(u: User): Obj {
        val w = u.wish ?: fail(Codes.NOT_FOUND, "请先选择车辆配置")
        val car = state.optional(w.l("productId"))
        val config = state.configured(u)!!
        val sku = config.ms("skuImgItems").first { it.l("skuId") == w.l("skuId") }
        val extras = config.m("productRelatedItem")?.ms("skuItems").orEmpty().filter { it.b("selected") }
        val items = listOf(obj("skuId" to sku["skuId"], "type" to 1, "showName" to sku["productName"], "imgUrl" to sku["skuImg"], "price" to sku["skuPrice"])) +
            extras.map { obj("skuId" to it["skuid"], "type" to 2, "showName" to it["showName"], "imgUrl" to it["imgUrl"], "price" to it["relatePrice"]) }
        return obj("haveDJin" to car.b("haveDJin"), "deposit" to car["deposit"], "swellDeposit" to car["deposit"], "latestTime" to now() + 30 * DAY,
            "choosedItem" to obj("skuId" to sku["skuId"], "imgUrl" to sku["skuImg"], "productImage" to car["imgUrl"], "productName" to sku["productName"],
                "totlePrice" to items.sumOf { it.l("price") }, "integralTransRatio" to car.l("integralTransRatio"), "chooseDetailList" to items))
    }
    route("POST /api/mall/productRelated/beforOrder") { preOrder(user) }
    route("POST /api/mall/productRelated/getOrderUsableInfo") {
        val c = preOrder(user).m("choosedItem")!!
        obj("maxCanIntegral" to c.l("totlePrice") * c.l("integralTransRatio") / 100)
    }
    route("POST /api/mall/productRelated/saveOrder") {
        val u = user
        val pre = preOrder(u)
        val store = state.store(long("orgId") ?: fail(Codes.BAD_INPUT, "请选择提车门店")) ?: fail(Codes.NOT_FOUND, "门店不存在")
        val name = need("receiveName"); val phone = need("receivePhone")
        if (!PHONE_RE.matches(phone)) fail(Codes.BAD_INPUT, "手机号格式不正确")
        val chosen = pre.m("choosedItem")!!
        val lines = chosen.ms("chooseDetailList").map { i -> obj("id" to state.nextId(), "isEbick" to (i.i("type") == 1), "skuId" to i["skuId"],
            "orderId" to 0L, "productId" to u.wish!!["productId"], "amount" to i["price"], "brandName" to "", "piece" to 1L, "option" to (i.i("type") == 2),
            "productName" to i["showName"], "skuImgUrl" to i["imgUrl"], "productImage" to chosen["productImage"], "skuPropertyNames" to i["showName"],
            "maxAmount" to i["price"], "refundPiece" to 0, "skuDatas" to emptyList<Any>(), "integralTransRatio" to chosen["integralTransRatio"]) }
        val o = Order(state.nextId(), u.id, lines, 2)
        lines.forEach { it["orderId"] = o.id }
        o.goods = chosen.l("totlePrice"); o.store = store; o.pickWay = "2"
        o.address = obj("receiveName" to name, "receivePhone" to phone)
        if (bool("haveDJin") == true && pre.b("haveDJin")) o.deposit = pre.l("deposit")
        o.points = long("costIntegral") ?: 0
        if (o.points < 0 || o.points > u.points || o.points > o.goods * chosen.l("integralTransRatio") / 100) fail(Codes.BAD_INPUT, "积分抵扣超出可用额度")
        if (o.points > 0) state.addPoints(u, -o.points, "购车抵扣")
        state.orders[o.id] = o
        u.wish = null
        if (o.pay == 0L) state.paid(o)
        state.systemMessage(u, "购车订单已提交", "订单 ${o.no} 已提交，请在${PAY_MINUTES}分钟内完成支付")
        obj("mainOrderId" to o.id, "currentPayAmount" to (o.deposit ?: o.pay))
    }

    // test drives
    route("POST /api/mall/subTestDriveConfig/getSubTestDriveInfo") { state.seed["testDrive"] }
    route("POST /api/mall/subTestDriveConfig/bookTestDrive") {
        val u = user
        if (!PHONE_RE.matches(need("mobile"))) fail(Codes.BAD_INPUT, "手机号格式不正确")
        val product = state.seed.ms("testDrive").firstOrNull { it.l("productId") == needLong("productId") } ?: fail(Codes.NOT_FOUND, "该车型暂不支持试驾")
        need("provinceCode")
        u.testDrives += deepCopy(params.filterKeys { it != "model" }.toMutableMap())
        state.systemMessage(u, "试驾预约成功", "您已预约试驾 ${product.s("modelName")}，门店将尽快与您联系")
        null
    }
}
