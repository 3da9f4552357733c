/*
 * Bike endpoints of the replacement backend (see BackendServer.kt): binding, the car list and
 * details, remote control, settings, keys, firmware, charging, battery and ride history, alarms,
 * family members, the smart service, insurance, feedback, and the mapkit track calls. The
 * reportLocation / reportBattery / setOnline / reportPhonePaired functions stand in for what the bike itself reports.
 */
package backend

import java.util.zip.CRC32
import kotlin.math.roundToInt

/** Months one smart-service package unit lasts, by its type (0 month, 1 year, others a quarter, as the pay page reads them). */
private val PACKAGE_MONTHS = mapOf(0L to 1L, 1L to 12L)
private val ALARM_TEXT = mapOf("dispAlarm" to "车辆位移报警", "eleAlarm" to "电量过低", "theftAlarm" to "车辆被盗报警")

fun State.carBean(c: Car, u: User): Obj {
    val template = seed.m("carTemplate") ?: obj()
    val member = c.ownerId != u.id
    val allowed = c.members[u.id]?.filter { it.b("switcher") }?.map { it.s("permissionName") }
    return obj(
        "id" to c.id, "ebickImage" to c.info["ebickImage"], "outlineImage" to c.info["outlineImage"],
        "anotherName" to (c.alias ?: c.info.s("vehicleModel")), "batteryCode" to c.info["batteryCode"], "brand" to c.info["brand"],
        "consumerId" to c.ownerId, "controlCode" to c.info["controlCode"], "imei" to c.imei, "motorCode" to c.info["motorCode"],
        "vehicleModel" to c.info["vehicleModel"], "colorDesc" to c.info["colorDesc"], "vin" to c.vin, "barcode" to c.info["barcode"],
        "orgId" to c.storeId, "defaultStatus" to if (defaultCarOrNull(u)?.id == c.id) 1 else 0, "createTime" to fmt(c.bindAt),
        "controlType" to c.info["controlType"], "realNameStatus" to c.realNamed, "iccid" to c.info["iccid"],
        "bleSN" to c.info["bleSN"], "bleCK" to c.info["bleCK"], "autoRenew" to (c.ownerId?.let { users[it] }?.autoRenews?.any { it.l("ebickId") == c.id } == true),
        "type" to if (member) 2 else 1, "expiretimestramp" to c.serviceUntil, "losttimestramp" to c.serviceUntil + 30 * DAY,
        "appFunctionsAndMenus" to obj(
            "appFunctionDtoList" to template.ms("functions").filter { !member || allowed == null || it.s("permissionName") in allowed }
                .map { f -> deepCopy(f).apply { put("isBought", f.i("functionSetType") != 2 || c.info.b("paidFunctions")) } },
            "menuList" to template["menuList"]),
        "batteryImage" to template["batteryImage"], "drawActivityId" to seed.ms("activities").firstOrNull { it.b("onBind") && u.activities.contains(it.s("activityId")) }?.s("activityId")
    )
}

fun State.defaultCarOrNull(u: User): Car? = cars[u.defaultCarId]?.takeIf { it.canUse(u) } ?: myCars(u).firstOrNull()

private fun State.settingsOf(c: Car, group: Int?) = c.settings.filter { group == null || it.i("group") == group }

/** The new version's firmware image, when the car's record names a stored one (info newVersionFile): its size, CRC32 and address. */
private fun State.firmwareOf(c: Car): Obj? {
    val url = c.newVersion?.let { c.info["newVersionFile"] as? String } ?: return null
    val bytes = files[url.removePrefix("{base}files/")]?.bytes ?: return null
    return obj("size" to bytes.size, "fileCrc32" to CRC32().apply { update(bytes) }.value.toInt(), "otaUrl" to url)
}

private fun State.versionInfo(c: Car): Obj {
    val ota = c.ota
    return obj("autoSwitch" to c.autoUpgrade, "currentVersion" to c.version, "haveNewVersion" to (c.newVersion != null),
        "label" to (c.newVersion?.let { "发现新版本 $it" } ?: "已是最新版本"), "title" to "车辆固件升级",
        "nowUpdate" to ota?.get("nowUpdate"), "scheduledUpgradeTime" to ota?.get("scheduledUpgradeTime"),
        "upgradeContent" to c.info["newVersionContent"], "upgradeDesc" to c.info["newVersionContent"],
        "upgradeStatus" to ota?.get("status"), "upgradeVersion" to c.newVersion, "supportTimeUpgrade" to true, "needShowAgreement" to false,
        "firmwareInfo" to firmwareOf(c))
}

private fun rideText(lat: Double, lon: Double) = "%.4f,%.4f".format(lat, lon)

fun trackDetail(r: Ride): Obj {
    val minutes = ((r.end.takeIf { it > 0 } ?: now()) - r.start) / 60000
    return obj("umileage" to r.meters.roundToInt(), "stime" to fmt(r.start), "etime" to fmt(r.end.takeIf { it > 0 } ?: now()),
        "luTime" to "${minutes}分钟", "avSpeed" to "%.1f".format(if (minutes > 0) r.meters / 1000 / (minutes / 60.0) else 0.0),
        "upower" to "${(r.startPower - r.endPower).coerceAtLeast(0)}",
        "gpsDTOList" to r.points.map { (t, la, lo) -> obj("datetimestramp" to t, "speed" to 0.0, "direction" to 0, "xloc" to la, "yloc" to lo) },
        "departure" to r.points.firstOrNull()?.let { rideText(it.second, it.third) },
        "destination" to r.points.lastOrNull()?.let { rideText(it.second, it.third) })
}

/** What the bike's self-check finds: a low battery is its one fault. */
fun selfCheck(car: Car) = obj("control" to 0, "controlMsg" to "", "display" to 0, "displayMsg" to "",
    "ele" to if (car.battery < 20) 1 else 0, "eleMsg" to if (car.battery < 20) "电量过低，请及时充电" else "", "power" to 0, "powerMsg" to "")

/** After a change to [car]: records newly raised alarms as device messages, then pushes its state. */
fun BackendServer.changed(car: Car, check: Obj? = null) {
    val raised = alarms(car).filterValues { it == 1 }.keys
    (raised - car.alarmsRaised).forEach { k ->
        car.messages.add(0, obj("datetime" to fmt(now()), "title" to (ALARM_TEXT[k] ?: k), "content" to "您的车辆${car.alias ?: car.vin}${ALARM_TEXT[k] ?: k}，请及时查看",
            "imei" to car.imei, "anotherName" to car.alias, "router" to "com.obrinor.eride.DeviceMessage"))
    }
    car.alarmsRaised = raised
    car.logBattery()
    sockets.pushCar(car, check)
}

/** The bike reports a position fix; while powered on it adds to the current ride. */
fun BackendServer.reportLocation(imei: String, lat: Double, lon: Double) = synchronized(state) {
    val car = state.carOf(imei)
    val d = metres(car.lat, car.lon, lat, lon)
    car.lat = lat; car.lon = lon
    car.ride?.let { r ->
        val dt = (now() - (r.points.lastOrNull()?.first ?: r.start)).coerceAtLeast(1) / 3600_000.0
        r.maxSpeed = maxOf(r.maxSpeed, d / 1000 / dt).coerceAtMost(60.0)
        r.meters += d; car.odometer += d
        r.points += Triple(now(), lat, lon)
        // The battery level here is derived, not measured: it drops one point per whole kilometre
        // ridden since the engine was started. For example, startPower 80 after 12.5 km gives 80 -
        // 12 = 68, and it never goes below 0.
        car.battery = (r.startPower - (r.meters / 1000).toInt()).coerceAtLeast(0)
    }
    changed(car)
}

fun BackendServer.reportBattery(imei: String, level: Int, charging: Boolean) = synchronized(state) {
    state.carOf(imei).apply { battery = level.coerceIn(0, 100); this.charging = charging }.also { changed(it) }
}

/** The bike reports a phone paired with [password]: while the pairing it was given is open, the phone of the rider who opened it becomes one key. */
fun BackendServer.reportPhonePaired(imei: String, password: String) = synchronized(state) {
    val car = state.carOf(imei)
    car.pairing?.takeIf { now() - it.l("timestamp") < it.l("expireTime") && it.s("password") == password }?.let { p ->
        car.keys += obj("id" to state.nextId(), "alias" to "${state.users[p.l("userId")]?.nickName}的手机", "type" to 10000, "directions" to "手机蓝牙钥匙",
            "device" to p.s("bleName"), "addedAt" to now())
        car.pairing = null
    }
}

fun BackendServer.setOnline(imei: String, online: Boolean) = synchronized(state) {
    state.carOf(imei).apply { this.online = online }.also { changed(it) }
}

fun BackendServer.carRoutes() {
    route("GET /api/consumer/ebick/findEbickByMotorCode") {
        val vin = need("vin").trim()
        val car = state.cars.values.firstOrNull { it.vin.equals(vin, true) || it.info.s("motorCode") == vin || it.info.s("barcode") == vin }
            ?: fail(Codes.NOT_FOUND, "未找到该车辆，请核对车架号")
        if (car.ownerId != null) fail(Codes.CONFLICT, "该车辆已被绑定")
        obj("id" to car.id, "vin" to car.vin, "motorCode" to car.info.s("motorCode"), "controlCode" to car.info.s("controlCode"),
            "batteryCode" to car.info["batteryCode"])
    }
    route("POST /api/consumer/ebick/consumerToBindEbick") {
        val u = user
        val car = state.cars[needLong("ebickId")] ?: fail(Codes.NOT_FOUND, "未找到该车辆")
        val name = need("consumerName")
        if (car.ownerId != null) fail(Codes.CONFLICT, "该车辆已被绑定")
        str("idCard")?.let { if (!IDCARD.matches(it)) fail(Codes.BAD_INPUT, "身份证号码格式不正确") }
        car.ownerId = u.id; car.bindAt = now(); car.storeId = long("orgId"); car.realNamed = str("idCard") != null
        if (u.realName == null) u.realName = name
        if (state.defaultCarOrNull(u)?.id == car.id || u.defaultCarId == null) u.defaultCarId = car.id
        state.seed.ms("activities").filter { it.b("onBind") }.forEach { u.activities += it.s("activityId") }
        state.systemMessage(u, "绑定成功", "您已成功绑定车辆 ${car.info.s("vehicleModel")}（${car.vin}）")
        state.carBean(car, u)
    }
    route("GET /api/consumer/ebick/appConsumerUnBindEbick") {
        val u = user
        val car = state.carById(needLong("ebickId"), u)
        if (car.ownerId != u.id) fail(Codes.FORBIDDEN, "只有车主可以解绑车辆")
        state.checkSms(u.account, "UNBINDEBIKE", str("code"), true)
        car.members.keys.forEach { sockets.pushUser(it, "carShared", obj("eventType" to "2", "carId" to car.id)) }
        car.ownerId = null; car.members.clear(); car.keys.clear(); car.alias = null; car.on = false; car.ride = null
        if (u.defaultCarId == car.id) u.defaultCarId = state.myCars(u).firstOrNull()?.id
        null
    }
    route("POST /api/consumer/ebick/updateEbikeById") {
        val car = state.carById(needLong("id"), user)
        car.alias = need("anotherName").trim().takeIf { it.length <= 20 } ?: fail(Codes.BAD_INPUT, "车辆名称不能超过20个字")
        null
    }
    route("GET /api/consumer/ebick/changeBikeById") { user.defaultCarId = state.carById(needLong("id"), user).id; null }
    route("GET /api/consumer/personal/findBindEbick") { val u = user; state.myCars(u).map { state.carBean(it, u) } }
    route("GET /api/consumer/ebick/findEbickInfoByEbikeId") {
        val u = user
        val c = state.carById(needLong("ebikeId"), u)
        state.carBean(c, u).apply { put("msisdn", c.info["msisdn"]) }
    }
    route("GET /api/mall/ebickSkuImage/findProductDescPdf") {
        val model = need("ebickVersion")
        state.seed.ms("manuals").firstOrNull { it.s("vehicleModel") == model }?.s("url") ?: fail(Codes.NOT_FOUND, "暂无该车型的说明书")
    }

    // remote control and the bike's reports
    route("GET /api/consumer/request/operation") {
        val u = user
        val car = state.carOf(need("imei"), u)
        if (!car.online) fail(Codes.OFFLINE, "车辆已离线，请稍后再试")
        var check: Obj? = null
        val text = when (need("type")) {
            "4" -> { if (!car.on) { car.on = true; car.ride = Ride(state.nextId(), now(), car.battery).apply { points += Triple(now(), car.lat, car.lon) } }; "车辆已启动" }
            "2" -> {
                car.on = false; car.parkLat = car.lat; car.parkLon = car.lon
                car.ride?.let { r -> r.end = now(); r.endPower = car.battery; if (r.points.size > 1) car.rides.add(0, r) }
                car.ride = null
                "车辆已熄火"
            }
            "6" -> { car.on = false; car.ride = null; "车辆正在重启" }
            "15" -> "坐垫已打开"
            "20" -> "后备箱已打开"
            "21" -> "车辆正在鸣笛，请留意声音"
            "52" -> "车辆已解锁"
            "95" -> { car.frozen = true; "车辆已冻结" }
            "96" -> { car.frozen = false; "车辆已解冻" }
            "1" -> { check = selfCheck(car); "体检完成" }
            "70" -> { car.keys += obj("id" to state.nextId(), "alias" to "遥控器${car.keys.count { it.i("type") == 50000 } + 1}", "type" to 50000,
                "directions" to "遥控钥匙", "addedAt" to now()); "遥控器配对成功" }
            "73" -> { val n = car.keys.count { it.i("type") == 30000 } + 1
                car.keys += obj("id" to state.nextId(), "alias" to "NFC卡$n", "type" to 30000, "directions" to "NFC钥匙", "nfcNumber" to n, "addedAt" to now()); "NFC卡配对成功" }
            else -> fail(Codes.BAD_INPUT, "不支持的指令")
        }
        changed(car, check)
        Message(text)
    }
    route("GET /api/emq/check/last") { selfCheck(state.carOf(need("imei"), user)) }
    route("GET /api/consumer/alarm/getlastalarm") { alarms(state.carOf(need("imei"), user)) }
    route("GET /api/emq/devicemessage/getDeviceMessageList") { pageOf(state.myCars(user).flatMap { it.messages }.sortedByDescending { it.s("datetime") }) }
    route("GET /api/emq/ble/getIfHadBleAndOther") {
        val car = str("imei")?.let { state.carOf(it, user) } ?: state.defaultCar(user)
        val r = car.rides.firstOrNull()
        obj("haveNewVersion" to (car.newVersion != null), "startAddr" to r?.points?.first()?.let { rideText(it.second, it.third) },
            "endAddr" to r?.points?.last()?.let { rideText(it.second, it.third) })
    }

    // settings: the calls name no bike, so they act on the caller's default one
    route("GET /api/emq/control/getByImei") { state.settingsOf(state.defaultCar(user), int("functionGroup")) }
    route("GET /api/emq/control/setControl") {
        val car = state.defaultCar(user)
        val request = need("type")
        val item = car.settings.firstOrNull { i -> i.ms("values").any { it.s("request") == request } } ?: fail(Codes.BAD_INPUT, "不支持的设置项")
        val param = str("param")
        item.ms("values").forEach { v -> v["isSelected"] = v.s("request") == request && (param == null || v["param"] == null || param == v.s("param") || param == v.s("describe")) }
        if (item.ms("values").none { it.b("isSelected") }) item.ms("values").first { it.s("request") == request }["isSelected"] = true
        changed(car)
        state.settingsOf(car, item.i("group"))
    }
    route("GET /api/emq/control/setAll") {
        val car = state.defaultCar(user)
        val group = int("functionGroup")
        state.settingsOf(car, group).filter { it.s("functionType") == "switcher" }.forEach { item ->
            item.ms("values").forEach { it["isSelected"] = it.s("request").endsWith("On") }
        }
        changed(car)
        state.settingsOf(car, group)
    }

    // keys
    route("GET /api/emq/ble/findByImei") { state.carOf(need("imei"), user).keys }
    route("GET /api/emq/request/sendPassword") {
        val car = state.carOf(need("imei"), user)
        val psw = need("password")
        if (!Regex("^\\d{4,6}$").matches(psw)) fail(Codes.BAD_INPUT, "密码应为4-6位数字")
        car.keys.removeAll { it.i("type") == 40000 }
        val key = obj("id" to state.nextId(), "alias" to "密码钥匙", "type" to 40000, "directions" to "密码钥匙", "passwordUnlock" to psw, "addedAt" to now())
        if (psw != "0000") car.keys += key
        key
    }
    route("POST /api/emq/ble/sendBle") {
        val car = state.carOf(need("imei"), user)
        val mac = need("mac").uppercase()
        if (!Regex("^[0-9A-F]{12}$").matches(mac)) fail(Codes.BAD_INPUT, "蓝牙地址格式不正确")
        if (car.keys.any { it.s("device") == mac }) fail(Codes.CONFLICT, "该蓝牙钥匙已添加")
        obj("id" to state.nextId(), "alias" to (str("alias") ?: "蓝牙钥匙"), "type" to 20000, "directions" to "蓝牙感应钥匙",
            "deviceType" to int("deviceType"), "device" to mac, "addedAt" to now()).also { car.keys += it }
    }
    route("GET /api/emq/ble/blePasswordSend") {
        val u = user
        val car = state.carOf(need("imei"), u)
        obj("bleName" to "EB-" + car.imei.takeLast(6), "password" to (100000..999999).random().toString(), "expireTime" to 60_000,
            "time" to 60_000, "timestamp" to now()).also { car.pairing = obj("userId" to u.id).apply { putAll(it) } }
    }
    route("GET /api/emq/ble/getBleSetStatus") {
        val car = state.carOf(need("imei"), user)
        car.keys.filter { it.l("addedAt") >= (long("timestamp") ?: 0) }
    }
    route("GET /api/emq/ble/bleDelete") {
        val id = needLong("id")
        val car = state.myCars(user).firstOrNull { c -> c.keys.any { it.l("id") == id } } ?: fail(Codes.NOT_FOUND, "钥匙不存在")
        car.keys.removeAll { it.l("id") == id }
        Message("删除成功")
    }
    route("GET /api/emq/ble/updateById") {
        val id = needLong("id")
        val key = state.myCars(user).flatMap { it.keys }.firstOrNull { it.l("id") == id } ?: fail(Codes.NOT_FOUND, "钥匙不存在")
        key["alias"] = need("alias")
        null
    }

    // firmware
    val version: Handler = {
        // a Bluetooth-only bike has no IMEI: the app asks with an empty one, for its current bike
        val car = str("imei")?.let { state.carOf(it, user) } ?: state.defaultCar(user)
        val ota = car.ota
        // each query moves a started upgrade one stage on: download, install, done
        if (ota != null && (ota["nowUpdate"] == true || now() >= ota.l("scheduledUpgradeTime"))) {
            ota["status"] = when (ota.i("status")) { 0 -> 2; 2 -> 3; 3 -> 4; else -> 5 }
            if (ota.i("status") == 5) car.version = car.info.s("newVersion")
        }
        state.versionInfo(car).also { if (ota?.i("status") == 5) car.ota = null }
    }
    route("GET /api/emq/ota/getVersion", version)
    route("GET /api/consumer/ebick/findSystemVersion", version)
    val upgrade: Handler = {
        val car = state.carOf(need("imei"), user)
        if (car.newVersion == null) fail(Codes.CONFLICT, "已是最新版本")
        // without the flag, no scheduled time means now
        val nowUpdate = bool("nowUpdate") ?: ((long("scheduledUpgradeTime") ?: 0L) == 0L)
        if (!nowUpdate && (long("scheduledUpgradeTime") ?: 0) <= now()) fail(Codes.BAD_INPUT, "请选择以后的升级时间")
        car.ota = obj("nowUpdate" to nowUpdate, "scheduledUpgradeTime" to if (nowUpdate) now() else long("scheduledUpgradeTime"), "status" to 0)
        null
    }
    route("GET /api/emq/ota/otaUpgrade", upgrade)
    route("POST /api/emq/ota/requestUpgrade", upgrade)
    route("POST /api/emq/ota/reportVersion") { state.myCars(user).first { it.info.s("bleSN") == need("bleSN") }.version = need("version"); null }
    route("GET /api/emq/ota/otaCancel") { state.carOf(need("imei"), user).ota = null; null }
    route("GET /api/emq/device/updateAutoSwitchByImei") { state.carOf(need("imei"), user).autoUpgrade = bool("autoSwitch") == true; null }

    // energy, battery and rides
    route("GET /api/emq/charge/getChargeConfig") {
        val car = state.defaultCar(user)
        obj("power" to car.battery, "endurance" to sockets.status(car)["endurance"], "isCharging" to car.charging,
            "type" to car.charge?.get("type"), "value" to car.charge?.get("value"))
    }
    route("POST /api/emq/charge/addChargeConfig") {
        val car = state.defaultCar(user)
        val type = need("type")
        if (type !in setOf("1", "2", "3")) fail(Codes.BAD_INPUT, "充电方式不正确")
        car.charge = obj("type" to type, "value" to needLong("value"))
        null
    }
    route("GET /api/consumer/history/batteryStatisticsMain") {
        val car = state.carOf(need("imei"), user)
        obj("imei" to car.imei, "endurance" to sockets.status(car)["endurance"], "mileageSum" to (car.odometer / 1000).toInt(), "power" to car.battery)
    }
    route("GET /api/consumer/history/batteryStatisticsDetail") {
        val car = state.carOf(need("imei"), user)
        pageOf(car.batteryLog.entries.reversed().map { (d, p) -> obj("xaxis" to d.substring(5), "date" to d, "upower" to p) })
    }
    route("GET /api/consumer/history/driveStatistics") {
        val car = state.carOf(need("imei"), user)
        val (pattern, count) = when (int("type")) { 1 -> "yyyy-ww" to 5; 2 -> "yyyy-MM" to 6; else -> "yyyy-MM-dd" to 7 }
        val step = when (int("type")) { 1 -> 7 * DAY; 2 -> 30 * DAY; else -> DAY }
        val detail = (count - 1 downTo 0).map { n ->
            val key = fmt(now() - n * step, pattern)
            val rides = car.rides.filter { fmt(it.start, pattern) == key }
            val meters = rides.sumOf { it.meters }
            val ms = rides.sumOf { it.end - it.start }
            obj("avSpeed" to "%.1f".format(if (ms > 0) meters / 1000 / (ms / 3600_000.0) else 0.0),
                "maxSpeed" to "%.1f".format(rides.maxOfOrNull { it.maxSpeed } ?: 0.0), "utime" to (ms / 60000).toString(),
                "umileage" to meters.roundToInt(), "date" to key, "xaxis" to key.substringAfter('-'))
        }
        obj("activateDays" to ((now() - car.bindAt) / DAY + 1).toString(), "mileage" to car.odometer.roundToInt(), "detail" to detail)
    }

    // family members
    route("GET /api/consumer/ebick/getAllHomeMember") {
        val car = state.carOf(need("imei"), user)
        car.members.keys.mapNotNull { state.users[it] }.map { obj("id" to it.id, "mobile" to it.account, "name" to it.realName, "nickName" to it.nickName) }
    }
    val setMember: Handler = {
        val u = user
        val car = state.carOf(need("imei"), u)
        if (car.ownerId != u.id) fail(Codes.FORBIDDEN, "只有车主可以设置家庭成员")
        val mobile = need("mobile")
        if (!PHONE_RE.matches(mobile)) fail(Codes.BAD_INPUT, "手机号格式不正确")
        if (mobile == u.account) fail(Codes.BAD_INPUT, "不能添加自己为家庭成员")
        val member = state.userByAccount(mobile) ?: state.newUser(mobile)
        val isNew = !car.members.containsKey(member.id)
        if (isNew && car.members.size >= 5) fail(Codes.CONFLICT, "家庭成员已达上限")
        car.members[member.id] = ((body as? Map<*, *>)?.get("functionList") as? List<*>)?.map { deepCopy(it as Obj) }?.toMutableList()
            ?: fail(Codes.BAD_INPUT, "缺少参数: functionList")
        if (isNew) {
            sockets.pushUser(member.id, "carShared", obj("eventType" to "1", "carId" to car.id))
            state.systemMessage(member, "车辆共享", "${u.nickName}与您共享了车辆 ${car.alias ?: car.info.s("vehicleModel")}")
        }
        null
    }
    route("POST /api/consumer/appFunction/saveFunctionsByMobile", setMember)
    route("POST /api/consumer/appFunction/saveFunctionsByMobileForHaiWai", setMember)
    route("POST /api/consumer/appFunction/getFunctionList") {
        val car = state.carOf(need("imei"), user)
        val member = long("consumerId")?.let { state.users[it] } ?: str("mobile")?.let { state.userByAccount(it) }
        member?.let { car.members[it.id] } ?: deepCopy(state.seed.m("carTemplate")?.ms("memberFunctions").orEmpty())
    }
    route("GET /api/consumer/ebick/delHomeMember") {
        val u = user
        val car = state.carOf(need("imei"), u)
        val member = state.userByAccount(need("mobile"))?.takeIf { car.members.containsKey(it.id) } ?: fail(Codes.NOT_FOUND, "该成员不存在")
        if (car.ownerId != u.id && member.id != u.id) fail(Codes.FORBIDDEN, "只有车主可以删除家庭成员")
        car.members.remove(member.id)
        if (member.defaultCarId == car.id) member.defaultCarId = null
        sockets.pushUser(member.id, "carShared", obj("eventType" to "2", "carId" to car.id))
        null
    }

    route("GET /api/consumer/ebick/members") {
        val car = state.carById(needLong("ebickId"), user)
        obj("homeMemberLimit" to 5, "shareKeyLimit" to 5,
            "homeMemberList" to car.members.keys.mapNotNull { state.users[it] }.map { obj("id" to it.id, "mobile" to it.account, "avatar" to it.avatar) },
            "sharedKeyList" to car.timeMembers)
    }
    // a time-limited shared key: its link is sent to the invitee, whose login within the days given uses it
    route("POST /api/consumer/ebick/timeMember/add") {
        val u = user
        val car = state.carById(needLong("ebickId"), u)
        if (car.ownerId != u.id) fail(Codes.FORBIDDEN, "只有车主可以共享钥匙")
        val mobile = need("mobile")
        if (!PHONE_RE.matches(mobile)) fail(Codes.BAD_INPUT, "手机号格式不正确")
        val days = int("days") ?: 1
        if (days !in 1..7) fail(Codes.BAD_INPUT, "有效期为1至7天")
        car.timeMembers.removeIf { it.l("endTimestamp") < now() }
        if (car.timeMembers.size >= 5) fail(Codes.CONFLICT, "共享钥匙已达上限")
        obj("id" to state.nextId(), "name" to need("name").trim(), "mobile" to mobile, "avatar" to null, "status" to false,
            "endTimestamp" to now() + days * DAY).also { car.timeMembers += it }
    }

    // smart (IoT) service
    route("GET /api/consumer/member/selectMemberInfo") {
        val car = state.carOf(need("imei"), user)
        val s = state.seed.m("smartService") ?: obj()
        obj("controlCode" to car.imei, "expiretimestramp" to car.serviceUntil, "losttimestramp" to car.serviceUntil + 30 * DAY,
            "appFunctionList" to s["functions"], "memberConfigList" to s["packages"])
    }
    route("GET /api/consumer/member/memberFeeRemind") {
        val car = state.carOf(need("imei"), user)
        val remind = car.serviceUntil - now() > 30 * DAY
        obj("feeRemind" to remind, "des" to if (remind) "您的智能服务有效期至${fmt(car.serviceUntil, "yyyy-MM-dd")}，确定继续续费吗？" else null)
    }
    route("POST /api/consumer/memberOrder/createMemberOrder") {
        val u = user
        val car = state.carOf(need("controlCode"), u)
        val pkg = state.seed.m("smartService")?.ms("packages")?.firstOrNull { it.l("id") == needLong("memberConfigId") }
            ?: fail(Codes.NOT_FOUND, "套餐不存在")
        val id = state.nextId()
        state.memberOrders += obj("id" to id, "userId" to u.id, "imei" to car.imei, "productName" to (pkg["name"] ?: "智能服务"),
            "amount" to pkg.l("disamount"), "months" to pkg.l("number") * (PACKAGE_MONTHS[pkg.l("type")] ?: 3), "status" to 0, "created" to now())
        id
    }
    route("POST /api/consumer/memberOrder/list") {
        val u = user
        val imei = need("controlCode")
        state.memberOrders.filter { it.l("userId") == u.id && it.s("imei") == imei }.reversed().map {
            obj("id" to it["id"], "productName" to it["productName"], "startTime" to fmt(it.l("created"), "yyyy-MM-dd"),
                "expireTime" to fmt(it.l("created") + it.l("months") * 30 * DAY, "yyyy-MM-dd"),
                "payTime" to (it["payTime"]?.let { t -> fmt(Json.num(t)!!) } ?: ""), "status" to it["status"])
        }
    }
    route("POST /api/consumer/memberOrder/getOrderInfo") {
        val u = user
        val order = state.memberOrders.firstOrNull { it.l("id") == needLong("orderId") && it.l("userId") == u.id } ?: fail(Codes.NOT_FOUND, "订单不存在")
        if (order.i("status") != 0) fail(Codes.CONFLICT, "订单已支付")
        paymentArgs(order.l("id"), order.l("amount"))
    }
    route("GET /api/lenovo/simCard/queryCardRealStatus") {
        val u = user
        val iccid = need("iccid")
        val car = state.myCars(u).firstOrNull { it.info.s("iccid") == iccid } ?: fail(Codes.NOT_FOUND, "未找到该物联网卡")
        if (car.realNamed) 1 else 0
    }

    // auto-renewal contracts of the account (signed with the payment channel; only the seed holds some)
    fun autoRenewBean(a: Obj): Obj {
        val car = state.cars.getValue(a.l("ebickId"))
        return obj("agreementNo" to a["agreementNo"], "ebickId" to car.id, "anotherName" to (car.alias ?: car.info.s("vehicleModel")),
            "ebickImage" to car.info["ebickImage"], "vin" to car.vin, "expireTime" to car.serviceUntil, "deductAmount" to a["deductAmount"],
            "deductlDate" to fmt(car.serviceUntil, "yyyy-MM-dd"), "liberalDate" to a["liberalDate"])
    }
    route("GET /api/consumer/autoRenew/list") { user.autoRenews.map(::autoRenewBean) }
    route("GET /api/consumer/autoRenew/detail") {
        val u = user
        val car = state.carById(needLong("ebickId"), u)
        // a car without a contract: the blank one that the app reads as empty (AutoRenewInfo.isEmpty)
        u.autoRenews.firstOrNull { it.l("ebickId") == car.id }?.let(::autoRenewBean)
            ?: obj("agreementNo" to "", "ebickId" to car.id, "anotherName" to "", "ebickImage" to "", "vin" to "", "expireTime" to 0L,
                "deductAmount" to 0L, "deductlDate" to "", "liberalDate" to "")
    }
    route("POST /api/consumer/autoRenew/cancel") {
        val no = need("id")
        if (!user.autoRenews.removeIf { it.s("agreementNo") == no }) fail(Codes.NOT_FOUND, "自动续费协议不存在")
        null
    }

    // insurance: for the default bike, one policy a year
    route("GET /api/consumer/ebickInsure/isCanBuyEbickInsumer") {
        val car = state.defaultCar(user)
        car.ownerId == user.id && (car.insurance?.let { now() > it.l("until") } ?: true)
    }
    route("GET /api/consumer/ebickInsure/findDefaultInsureConsumerInfo") {
        val u = user
        u.applicant ?: obj("mobile" to u.account, "name" to u.realName, "idCard" to u.idCard)
    }
    route("POST /api/consumer/ebickInsure/checkIdCard") { applicant(); null }
    route("POST /api/consumer/ebickInsure/applyInsure") {
        val u = user
        val a = applicant()
        val car = state.defaultCar(u)
        if (car.ownerId != u.id) fail(Codes.FORBIDDEN, "只有车主可以投保")
        if (car.insurance?.let { now() < it.l("until") } == true) fail(Codes.CONFLICT, "该车辆已投保")
        val years = state.seed.m("insurance")?.l("years")?.takeIf { it > 0 } ?: 1
        car.insurance = obj("policyNumber" to "P" + fmt(now(), "yyyyMMdd") + car.id, "insureStartTime" to fmt(now() + DAY, "yyyy-MM-dd"),
            "insureEntTime" to fmt(now() + DAY + years * 365 * DAY, "yyyy-MM-dd"), "name" to a.s("name"), "certificateNumber" to a.s("idCard"),
            "mobile" to a.s("mobile"), "vehicleModel" to car.info.s("vehicleModel"), "batteryCode" to car.info["batteryCode"],
            "barcode" to car.info.s("barcode"), "claimUrl" to state.seed.m("insurance")?.s("claimUrl"), "status" to "0",
            "until" to now() + DAY + years * 365 * DAY, "from" to now() + DAY)
        u.applicant = a; u.idCard = a.s("idCard"); if (u.realName == null) u.realName = a.s("name")
        state.systemMessage(u, "投保成功", "您的车辆 ${car.info.s("vehicleModel")} 已成功投保，保单号 ${car.insurance!!.s("policyNumber")}")
        null
    }
    route("GET /api/consumer/ebickInsure/findDefaultInsureEbickInfo") {
        val car = state.defaultCar(user)
        obj("vehicleModel" to car.info.s("vehicleModel"), "barcode" to car.info.s("barcode"), "batteryCode" to car.info["batteryCode"])
    }
    route("GET /api/consumer/ebickInsure/findEbickInsureByImei") {
        val p = state.defaultCarOrNull(user)?.insurance
        obj("isPay" to (p != null), "insureInfo" to p?.let { deepCopy(it).apply { put("status", if (now() < l("from")) "0" else if (now() < l("until")) "1" else "2") } })
    }

    // feedback
    route("GET /api/consumer/feedBack/findProblemType") { state.seed["feedbackTypes"] }
    route("POST /api/consumer/feedBack/saveFeedBack") {
        val u = user
        val type = need("problemType")
        val t = state.seed.ms("feedbackTypes").firstOrNull { it.s("code") == type } ?: fail(Codes.BAD_INPUT, "反馈类型不正确")
        obj("id" to state.nextId(), "problemType" to type, "problemName" to t["name"], "problemDesc" to need("problemDesc"),
            "problemImg" to (str("problemImg") ?: ""), "mobile" to (str("mobile") ?: u.account), "number" to "FK" + fmt(now(), "yyyyMMddHHmmss"),
            "status" to "1", "createTime" to fmt(now()), "updateTime" to null).also { u.feedback.add(0, it); state.task(u, "SUGGESTION") }
    }
    route("GET /api/consumer/feedBack") { user.feedback.firstOrNull { it.l("id") == needLong("feedBackId") } ?: fail(Codes.NOT_FOUND, "反馈不存在") }
    route("POST /api/consumer/feedBack/findFeedBackByConsumerId") { records(user.feedback) { it } }

    // SOS: the owner's name, the emergency contacts and the alert switch of a car
    route("GET /api/consumer/sos/settings") {
        val car = state.carById(needLong("ebickId"), user)
        obj("sosOn" to car.sosOn, "name" to car.sosOwnerName, "contactList" to car.sosContacts)
    }
    route("POST /api/consumer/sos/contact/add") {
        val car = state.carById(needLong("ebickId"), user)
        val mobile = need("mobile")
        if (!PHONE_RE.matches(mobile)) fail(Codes.BAD_INPUT, "手机号格式不正确")
        car.sosContacts += obj("id" to state.nextId(), "name" to need("name").trim(), "mobile" to mobile, "mobileAreaCode" to (str("mobileAreaCode") ?: "+86"))
        null
    }
    route("POST /api/consumer/sos/contact/update") {
        val id = needLong("id")
        val contact = state.myCars(user).flatMap { it.sosContacts }.firstOrNull { it.l("id") == id } ?: fail(Codes.NOT_FOUND, "联系人不存在")
        val mobile = need("mobile")
        if (!PHONE_RE.matches(mobile)) fail(Codes.BAD_INPUT, "手机号格式不正确")
        contact["name"] = need("name").trim(); contact["mobile"] = mobile
        null
    }
    route("POST /api/consumer/sos/contact/delete") {
        val id = needLong("id")
        state.myCars(user).firstOrNull { c -> c.sosContacts.removeIf { it.l("id") == id } } ?: fail(Codes.NOT_FOUND, "联系人不存在")
        null
    }
    route("POST /api/consumer/sos/notification") { state.carById(needLong("ebickId"), user).sosOn = bool("open") == true; null }
    route("POST /api/consumer/ebick/ownerName") { state.carById(needLong("ebickId"), user).sosOwnerName = need("name").trim(); null }

    // lights of the default car: mode, colour and frequency
    route("GET /api/emq/light/config") { state.defaultCar(user).light }
    route("POST /api/emq/light/set") {
        val car = state.carById(needLong("ebickId"), user)
        car.light = obj("mode" to need("mode"), "color" to needLong("color"), "frequency" to (long("frequency") ?: 0))
        Message("车灯设置成功")
    }

    // sounds of a car: the kinds the bike plays and the owner's own uploaded sounds
    route("GET /api/emq/sound/settings") {
        val car = state.carById(needLong("ebickId"), user)
        obj("supportedSounds" to state.seed.m("carTemplate")?.get("sounds"), "settings" to null, "mySounds" to car.sounds, "maxSoundNum" to 5)
    }
    route("POST /api/emq/sound/save") {
        val car = state.defaultCar(user)
        val file = (body as? Map<*, *>)?.get("fileOssInfo") as? Obj ?: fail(Codes.BAD_INPUT, "缺少参数: fileOssInfo")
        if (car.sounds.size >= 5) fail(Codes.CONFLICT, "音效数量已达上限")
        car.sounds += obj("id" to state.nextId(), "soundName" to need("soundName").trim(), "soundUrl" to file["url"],
            "fileSize" to file.l("size"), "fileCrc32" to file.l("fileCrc32").toInt())
        null
    }
    route("POST /api/emq/sound/delete") {
        val id = needLong("id")
        state.myCars(user).firstOrNull { c -> c.sounds.removeIf { it.l("id") == id } } ?: fail(Codes.NOT_FOUND, "音效不存在")
        null
    }

    // external devices a bike reports, by their IMEI: each is bound to one bike, the caller's default one
    val deviceCar: Call.(String) -> Car = { imei ->
        state.defaultCar(user).also { car ->
            if (state.cars.values.any { it !== car && imei in it.externalDevices }) fail(Codes.CONFLICT, "该设备已绑定其他车辆")
        }
    }
    route("GET /api/emq/externalDevice/info") {
        val imei = need("code").trim()
        deviceCar(imei)
        obj("imei" to imei, "deviceName" to "外接设备" + imei.takeLast(4))
    }
    route("POST /api/emq/externalDevice/bind") {
        val imei = need("imei").trim()
        deviceCar(imei).externalDevices.apply { if (imei !in this) add(imei) }
        Message("绑定成功")
    }

    // customer service: the hotline and the QR code of the service account
    route("GET /api/consumer/customerService") { state.seed["customerService"] }

    // mapkit: GO rides (the phone's track service) and the bike's ride history
    route("GET /api/map/track/start") {
        val u = user
        if ((long("serviceSid") ?: long("serviceId")) != u.serviceId) fail(Codes.BAD_INPUT, "轨迹服务不匹配")
        val id = state.nextId()
        u.goTracks.add(0, obj("id" to id, "start" to now(), "end" to 0L, "car" to state.defaultCarOrNull(u)?.id))
        id
    }
    route("GET /api/map/track/stop") {
        val t = user.goTracks.firstOrNull { it.l("id") == needLong("trid") } ?: fail(Codes.NOT_FOUND, "轨迹不存在")
        t["end"] = now()
        null
    }
    route("GET /api/map/track/last") { user.goTracks.firstOrNull { it.l("end") == 0L }?.get("id") }
    route("POST /api/map/track/goList") {
        val u = user
        u.goTracks.filter { it.l("end") > 0 }.map { goTrack(u, it) }.groupBy { fmt(it.l("startTime"), "yyyy-MM-dd") }.entries
            .toList().let { pageOf(it) }.map { (d, list) -> obj("date" to d, "sum" to list.sumOf { it.l("mileage") }.toDouble(), "goHistoryList" to list) }
    }
    route("GET /api/map/track/goDetail") {
        val u = user
        val t = u.goTracks.firstOrNull { it.l("id") == needLong("trid") } ?: fail(Codes.NOT_FOUND, "轨迹不存在")
        val points = goPoints(u, t).map { (time, la, lo) -> obj("locatetime" to time, "location" to "$lo,$la", "speed" to 0.0) }
        val g = goTrack(u, t)
        obj("counts" to points.size, "distance" to g["mileage"], "startPoint" to points.first(), "endPoint" to points.last(), "points" to points,
            "avgSpeed" to g.s("avgSpeed").toDouble(), "time" to g["useTime"], "trid" to t.s("id"))
    }
    route("GET /api/consumer/history/driveHistory") {
        val car = state.carOf(need("imei"), user)
        car.rides.groupBy { fmt(it.start, "yyyy-MM-dd") }.entries.toList().let { pageOf(it) }.map { (d, rides) ->
            obj("driveDate" to d, "driveMileage" to rides.sumOf { it.meters }.roundToInt(), "driveList" to rides.map { r ->
                trackDetail(r).let { obj("driveId" to r.id.toString(), "imageUrl" to "{base}static/track.png", "umileage" to it["umileage"],
                    "stime" to fmt(r.start, "HH:mm"), "etime" to fmt(r.end, "HH:mm"), "luTime" to it["luTime"], "avSpeed" to it["avSpeed"], "upower" to it["upower"]) }
            })
        }
    }
    route("GET /api/consumer/history/driveDetail") {
        val id = needLong("id")
        state.myCars(user).flatMap { it.rides }.firstOrNull { it.id == id }?.let(::trackDetail) ?: fail(Codes.NOT_FOUND, "轨迹不存在")
    }
    /** A ride to share: its detail, the CO2 (g) a car (about 200 g/km) would have given off over it, and the app's QR code. */
    route("GET /api/consumer/history/shareInfo") {
        val id = needLong("id")
        val r = state.myCars(user).flatMap { it.rides }.firstOrNull { it.id == id } ?: fail(Codes.NOT_FOUND, "轨迹不存在")
        trackDetail(r) + obj("carbon" to (r.meters / 1000 * 200).roundToInt(), "qrcodeUrl" to "{base}static/qr-app.png")
    }
}

val PHONE_RE = Regex("^1\\d{10}$")
val IDCARD = Regex("^\\d{17}[\\dXx]$")

private fun Call.applicant(): Obj {
    val name = need("name").trim()
    val idCard = need("idCard").trim()
    val mobile = need("mobile")
    if (!IDCARD.matches(idCard)) fail(Codes.BAD_INPUT, "身份证号码格式不正确")
    if (!PHONE_RE.matches(mobile)) fail(Codes.BAD_INPUT, "手机号格式不正确")
    return obj("mobile" to mobile, "name" to name, "idCard" to idCard.uppercase())
}

/** The points of a GO ride: where the rider's bike reported from during it, else where it stood. */
private fun Call.goPoints(u: User, t: Obj): List<Triple<Long, Double, Double>> {
    val car = state.cars[t.l("car")]
    val reported = car?.let { c -> (c.rides + listOfNotNull(c.ride)).flatMap { it.points }.filter { it.first in t.l("start")..t.l("end") } }.orEmpty()
    if (reported.size >= 2) return reported
    val lat = car?.lat ?: (state.seed.m("center")?.get("lat") as Number).toDouble()
    val lon = car?.lon ?: (state.seed.m("center")?.get("lon") as Number).toDouble()
    return listOf(Triple(t.l("start"), lat, lon), Triple(t.l("end"), lat, lon))
}

private fun Call.goTrack(u: User, t: Obj): Obj {
    val pts = goPoints(u, t)
    val meters = pts.zipWithNext { a, b -> metres(a.second, a.third, b.second, b.third) }.sum()
    val ms = t.l("end") - t.l("start")
    return obj("serviceTrid" to t.s("id"), "imageUrl" to "{base}static/track.png", "mileage" to meters.roundToInt(), "startTime" to t["start"],
        "endTime" to t["end"], "useTime" to ms, "avgSpeed" to "%.1f".format(if (ms > 0) meters / 1000 / (ms / 3600_000.0) else 0.0))
}

/** The cashier's arguments: the bill goes out, and the payment stand-in answers unpaid. */
fun Call.paymentArgs(orderId: Long, amount: Long): Obj {
    val nonce = java.util.UUID.randomUUID().toString().replace("-", "")
    return when (int("type")) {
        // Neither answer carries a real signature. The Alipay string has no sign field, and the
        // WeChat sign below is just a slice of the nonce, not a signature computed over the other
        // fields as both payment services require. Nothing here marks the order as paid, so it
        // stays at status 0.
        2 -> obj("aliRes" to "app_id=eride&out_trade_no=$orderId&total_amount=${amount / 100.0}&nonce=$nonce", "wxRes" to null)
        else -> obj("aliRes" to null, "wxRes" to obj("partnerid" to "eride", "package" to "Sign=WXPay", "noncestr" to nonce,
            "prepayid" to "wx$orderId$nonce".take(32), "sign" to nonce.take(16).uppercase(), "timestamp" to (now() / 1000).toString()))
    }
}
