/*
 * In-memory state of the replacement backend (see BackendServer.kt): users and sessions, SMS codes,
 * bikes and what they report, carts and orders, posts, messages and points. Everything starts from
 * the seed file and changes only through requests (and the device hooks that tests call).
 */
package backend

import java.time.LocalDate
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class SmsCode(val code: String, val at: Long)

class StoredFile(val name: String, val contentType: String?, val bytes: ByteArray)

class User(val id: Long, var account: String) {
    var password: String? = null
    var nickName: String = "骑友" + account.takeLast(4)
    var avatar: String? = null
    var birthday: String? = null
    var realName: String? = null
    var idCard: String? = null
    var desc: String? = null
    var gander = "N"
    var wxUnionId: String? = null
    var wxNickName: String? = null
    var status = 1                      // 98: deregistration applied for
    var label = "0"                     // PublisherLabel: "1" official
    var labelsDone = false
    val labels = mutableListOf<String>()
    var notify = true
    var defaultCarId: Long? = null
    var points = 0L
    val signDays = mutableListOf<LocalDate>()
    val pointsFlow = mutableListOf<Obj>()
    val taskCounts = mutableMapOf<String, Int>()   // "<date>|<ruleType>" -> times done that day
    val addresses = mutableListOf<Obj>()
    val cart = mutableListOf<Obj>()
    val coupons = mutableListOf<Obj>()
    val following = mutableSetOf<Long>()
    val shielded = mutableSetOf<Long>()
    val collected = mutableListOf<Long>()
    val activities = mutableSetOf<String>()
    var wish: Obj? = null
    val feedback = mutableListOf<Obj>()
    val sysMsgs = mutableListOf<Obj>()
    val ugcMsgs = mutableListOf<Obj>()
    val searches = mutableListOf<String>()
    var applicant: Obj? = null
    val testDrives = mutableListOf<Obj>()
    val goTracks = mutableListOf<Obj>()
    val serviceId: Long get() = 100000 + id
    val terminalId: Long get() = 200000 + id
    val setMeals = mutableListOf<Obj>()         // battery-swap plans bought
    val batteryLeases = mutableListOf<Obj>()    // batteries leased (signed on the lease H5 page)
    val replaceOrders = mutableListOf<Obj>()    // battery swaps at cabinets
    val leaseOrders = mutableListOf<Obj>()      // car-lease orders (made on the lease H5 page)
    val autoRenews = mutableListOf<Obj>()       // smart-service auto-renewal contracts: agreementNo, ebickId, deductAmount, liberalDate
}

class Ride(val id: Long, val start: Long, val startPower: Int) {
    var end = 0L
    var endPower = 0
    var meters = 0.0
    var maxSpeed = 0.0
    val points = mutableListOf<Triple<Long, Double, Double>>()
}

class Car(val id: Long, val info: Obj, template: Obj) {
    val vin get() = info.s("vin")
    val imei get() = info.s("imei")
    var ownerId: Long? = null
    var alias: String? = null
    var bindAt = 0L
    var storeId: Long? = null
    var realNamed = false
    val members = LinkedHashMap<Long, MutableList<Obj>>()      // member user id -> allowed functions
    var online = true
    var on = false
    var frozen = false
    var battery = info.i("power").takeIf { it > 0 } ?: 80
    var charging = false
    var lat = (info["lat"] as? Number)?.toDouble() ?: 0.0
    var lon = (info["lon"] as? Number)?.toDouble() ?: 0.0
    var parkLat = lat
    var parkLon = lon
    var odometer = 0.0
    val settings: List<Obj> = deepCopy(template.ms("settings"))
    val keys = mutableListOf<Obj>()
    var charge: Obj? = null
    var version = info.s("version")
    var autoUpgrade = true
    var ota: Obj? = null
    var serviceUntil = now() + info.l("serviceDays") * DAY
    val rides = mutableListOf<Ride>()
    var ride: Ride? = null
    val batteryLog = sortedMapOf<String, Int>()
    val messages = mutableListOf<Obj>()
    var alarmsRaised = emptySet<String>()
    var insurance: Obj? = null
    var pairing: Obj? = null

    fun canUse(u: User) = ownerId == u.id || members.containsKey(u.id)
    fun logBattery() { batteryLog[fmt(now(), "yyyy-MM-dd")] = battery }
    val newVersion: String? get() = info.s("newVersion").takeIf { it.isNotEmpty() && it != version }
    var sosOn = false
    var sosOwnerName: String? = null
    val sosContacts = mutableListOf<Obj>()
    var light: Obj = obj("mode" to "1", "color" to 0xFF, "frequency" to 0)
    val timeMembers = mutableListOf<Obj>()
    val sounds = mutableListOf<Obj>()
    val externalDevices = mutableListOf<String>()   // IMEIs of the external devices bound to it
}

class Order(val id: Long, val userId: Long, val lines: List<Obj>, val type: Int) {
    val no = "E" + fmt(now(), "yyyyMMddHHmmss") + id
    val created = now()
    var status = "NEW"
    var pickWay = "1"
    var store: Obj? = null
    var address: Obj? = null
    var remark: String? = null
    var goods = 0L
    var freight = 0L
    var discount = 0L
    var points = 0L
    var couponId: Long? = null
    var deposit: Long? = null
    var payTime: Long? = null
    var deliveryTime: Long? = null
    var pickupTime: Long? = null
    var completeTime: Long? = null
    var pickupCode = (100000 + id * 7919 % 900000).toString()
    val refunds = LinkedHashMap<Long, Obj>()   // order line id -> refund
    val pay: Long get() = (goods + freight - discount - points).coerceAtLeast(0)
}

class Post(val id: Long, val authorId: Long, val type: String, val title: String?, val content: String,
           val images: List<Obj>, val labels: List<String>, val topics: List<String>, val time: Long) {
    var status = "NORMAL"
    var categoryId: String? = null
    var modelId: Long? = null
    var address: String? = null
    val stars = mutableSetOf<Long>()
    val collectors = mutableSetOf<Long>()
    val reports = mutableSetOf<Long>()
    val comments = mutableListOf<Comment>()
}

class Comment(val id: Long, val post: Post, val userId: Long, val content: String, val time: Long) {
    val stars = mutableSetOf<Long>()
    val replies = mutableListOf<Reply>()
}

class Reply(val id: Long, val comment: Comment, val userId: Long, val targetUserId: Long, val content: String,
            val time: Long, val isForReply: Boolean) {
    val stars = mutableSetOf<Long>()
}

const val DAY = 24 * 3600 * 1000L

class State(val seed: Obj) {
    private var ids = 1000L
    fun nextId() = ++ids
    val users = LinkedHashMap<Long, User>()
    val sessions = LinkedHashMap<String, Long>()          // token -> user id
    val smsCodes = LinkedHashMap<Pair<String, String>, SmsCode>()   // (account, type) -> code
    val usedOneKeyTokens = HashSet<String>()                         // one-tap tokens already spent
    val cars = LinkedHashMap<Long, Car>()
    val orders = LinkedHashMap<Long, Order>()
    val memberOrders = mutableListOf<Obj>()
    val posts = LinkedHashMap<Long, Post>()
    val files = LinkedHashMap<String, StoredFile>()
    val searchCounts = LinkedHashMap<String, Int>()

    init {
        seed.ms("cars").filterNot { it.b("demo") }.forEach { addCar(it) }
        seed.m("ugc")?.ms("users")?.forEach { u ->
            users[u.l("id")] = User(u.l("id"), u.s("account")).apply {
                nickName = u.s("nickName"); avatar = u["avatar"] as String?; desc = u["des"] as String?
                label = u.s("forumLabel").ifEmpty { "0" }; labelsDone = true
            }
        }
        seed.m("ugc")?.ms("posts")?.forEach { p ->
            posts[p.l("id")] = Post(p.l("id"), p.l("authorId"), p.s("invitationType"), p["invitationTitle"] as String?,
                p.s("invitationDetail"), p.ms("imgsList"), p["labelNameList"] as? List<String> ?: emptyList(),
                (p["topicIds"] as? List<*>)?.map { it.toString() } ?: emptyList(), now() - p.l("hoursAgo") * 3600_000).apply {
                categoryId = p["categoryId"]?.toString(); modelId = p["modelId"]?.let { Json.num(it) }; address = p["publicAddress"] as String?
            }
        }
        // a seed car with an "owner" is bound to that account, with the auto-renewal contract its entry holds
        seed.ms("cars").filter { it["owner"] != null }.forEach { c ->
            val car = cars.getValue(c.l("id"))
            val u = userByAccount(c.s("owner")) ?: newUser(c.s("owner"))
            car.ownerId = u.id; car.bindAt = now(); u.defaultCarId = car.id
            c.m("autoRenew")?.let { u.autoRenews += deepCopy(it).apply { put("ebickId", car.id) } }
        }
    }

    fun addCar(info: Obj): Car = Car(Json.num(info["id"]) ?: nextId(), deepCopy(info), seed.m("carTemplate") ?: obj())
        .also { cars[it.id] = it; it.logBattery() }

    fun userByAccount(account: String) = users.values.firstOrNull { it.account == account }

    fun newUser(account: String): User = User(nextId(), account).also { u ->
        users[u.id] = u
        seed.m("shop")?.ms("coupons")?.forEach { c ->
            u.coupons += deepCopy(c).apply { put("couponId", nextId()); put("state", "0"); put("timeStamp", now() + l("days") * DAY)
                put("startTime", fmt(now(), "yyyy-MM-dd")); put("endTime", fmt(now() + l("days") * DAY, "yyyy-MM-dd")) }
        }
        seed.ms("welcomeMessages").forEach { systemMessage(u, it.s("title"), it.s("content"), it["extras"]) }
    }

    fun login(u: User): String {
        val token = java.util.UUID.randomUUID().toString().replace("-", "")
        sessions[token] = u.id
        return token
    }

    fun carOf(imei: String?, u: User? = null): Car {
        val car = cars.values.firstOrNull { it.imei == imei } ?: fail(Codes.NOT_FOUND, "未找到该车辆")
        if (u != null && !car.canUse(u)) fail(Codes.FORBIDDEN, "无权操作该车辆")
        return car
    }

    fun carById(id: Long?, u: User): Car = cars[id]?.takeIf { it.canUse(u) } ?: fail(Codes.NOT_FOUND, "未找到该车辆")

    fun myCars(u: User) = cars.values.filter { it.canUse(u) }

    fun defaultCar(u: User): Car = cars[u.defaultCarId]?.takeIf { it.canUse(u) } ?: myCars(u).firstOrNull()
        ?: fail(Codes.NOT_FOUND, "请先绑定车辆")

    fun addPoints(u: User, delta: Long, reason: String) {
        u.points += delta
        u.pointsFlow.add(0, obj("id" to nextId(), "changeTypeName" to reason, "changeIntegral" to abs(delta), "createTime" to fmt(now()),
            "status" to if (delta >= 0) 1 else 2))
    }

    /** Counts one [ruleType] task for today and pays its points while the daily limit allows. */
    fun task(u: User, ruleType: String) {
        val t = seed.m("points")?.ms("tasks")?.firstOrNull { it.s("ruleType") == ruleType } ?: return
        val key = "${LocalDate.now()}|$ruleType"
        val done = u.taskCounts[key] ?: 0
        if (done < t.i("sumCount")) {
            u.taskCounts[key] = done + 1
            addPoints(u, t.l("score"), t.s("name"))
        }
    }

    fun systemMessage(u: User, title: String, content: String, extras: Any? = null) {
        u.sysMsgs.add(0, obj("receiveId" to nextId(), "title" to title, "content" to content, "imgUrl" to "",
            "receiveStatus" to 0, "pushTime" to fmt(now()), "extras" to extras))
    }

    /** [replyId]: the comment or reply that the message is about (the new one for a comment, the starred one for a star). */
    fun ugcMessage(to: Long, from: User, operation: Int, target: Int, post: Post, content: String?, replyId: Long? = null) {
        if (to == from.id) return
        users[to]?.ugcMsgs?.add(0, obj("id" to nextId(), "supportNickName" to from.nickName, "supportAvatar" to (from.avatar ?: ""),
            "ugcCommentContent" to content, "messageType" to operation, "relateType" to target, "messageTime" to fmt(now()), "replyId" to replyId,
            "ugcInvitation" to obj("id" to post.id, "firstImage" to post.images.firstOrNull()?.get("imageUrl"),
                "invitationDetail" to post.content, "invitationType" to post.type), "state" to false))
    }

    fun saveFile(name: String, contentType: String?, bytes: ByteArray): String {
        val key = "${nextId()}/" + name.replace(Regex("[^\\w.-]"), "_")
        files[key] = StoredFile(name, contentType, bytes)
        return "{base}files/$key"
    }

    val setMealOrders = mutableListOf<Obj>()    // battery-swap plan orders: status 0 unpaid, 1 paid
}

/** Distance in metres between two WGS-84 points. */
fun metres(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val r = Math.toRadians(1.0)
    val a = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lon2 - lon1) * r / 2).pow(2)
    return 2 * 6371000 * asin(sqrt(a))
}
