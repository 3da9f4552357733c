/*
 * Account endpoints of the replacement backend (see BackendServer.kt): SMS codes, the login
 * kinds, WeChat binding, profile, deregistration and app-wide settings (AuthApi, its overseas
 * variants, CommonApi, UpdateApi).
 */
package backend

private fun Call.account(): String {
    val account = str("email") ?: str("mobile") ?: userOrNull?.account ?: fail(Codes.BAD_INPUT, "请输入手机号")
    if (!PHONE_RE.matches(account) && '@' !in account) fail(Codes.BAD_INPUT, "手机号格式不正确")
    return account
}

/** Checks an issued code; [consume] uses it up (the final step of a flow, not a pre-check). */
fun State.checkSms(account: String, type: String, code: String?, consume: Boolean) {
    if (code.isNullOrEmpty()) fail(Codes.BAD_INPUT, "请输入验证码")
    val issued = smsCodes[account to type]
    if (issued == null || issued.code != code) fail(Codes.WRONG_SMS, "验证码错误")
    if (now() - issued.at > 5 * 60_000) fail(Codes.WRONG_SMS, "验证码已过期，请重新获取")
    if (consume) smsCodes.remove(account to type)
}

fun State.userDetail(u: User): Obj = obj(
    "id" to u.id, "mobile" to u.account, "avatar" to u.avatar, "birthday" to u.birthday, "name" to u.realName,
    "nickName" to u.nickName, "wxNickName" to u.wxNickName, "des" to u.desc, "sex" to u.gander,
    "receiveAddress" to u.addresses.firstOrNull { it.b("isDefault") }?.let { addressText(it) },
    "ppower" to u.points, "serviceSid" to u.serviceId, "serviceTid" to u.terminalId, "status" to u.status,
    "isShowLabelTable" to !u.labelsDone, "labelNameList" to u.labels
)

fun addressText(a: Map<String, Any?>) =
    listOf("provincesName", "cityName", "countyName", "townName", "addr").joinToString("") { a[it]?.toString() ?: "" }

fun BackendServer.authRoutes() {
    /** A new login ends the user's other sessions and tells their sockets (forced logout). */
    fun newSession(u: User): String {
        val old = state.sessions.filterValues { it == u.id }.keys
        old.forEach { state.sessions.remove(it) }
        sockets.evict(old, "accountEvict", "您的账号已在其他设备登录，如非本人操作请及时修改密码")
        return state.login(u)
    }

    route("POST /api/msg/verification/send") {
        val type = need("type")
        val account = account()
        val issued = state.smsCodes[account to type]
        if (issued != null && now() - issued.at < 60_000) fail(Codes.SMS_ALREADY_SENT, "验证码已发送，请查收短信")
        val code = (100000..999999).random().toString()
        state.smsCodes.remove(account to type)
        state.smsCodes[account to type] = SmsCode(code, now())
        // Unlike a real SMS service, no message is sent. The code is only printed to the server
        // log and kept in smsCodes, where BackendServer.lastSmsCode finds it for tests.
        BackendServer.log("SMS code for $account ($type): $code")
        true
    }
    val verify: Handler = { state.checkSms(account(), need("type"), str("code"), false); true }
    route("POST /api/msg/verification", verify)
    route("POST /api/msg/verification/verificationByHaiWai", verify)

    route("GET /api/consumer/login/userLogin") {
        val account = account()
        val u = when (int("loginType")) {
            1 -> {
                state.checkSms(account, "REGISTER_USER", str("code"), true)
                state.userByAccount(account) ?: state.newUser(account)
            }
            0 -> state.userByAccount(account)?.takeIf { it.password != null && it.password == need("password") }
                ?: fail(Codes.WRONG_ACCOUNT, "账号或密码错误")
            else -> fail(Codes.BAD_INPUT, "不支持的登录方式")
        }
        newSession(u)
    }
    val resetPassword: Handler = {
        val account = account()
        val password = need("password")
        if (password.length < 6) fail(Codes.BAD_INPUT, "密码至少6位")
        state.checkSms(account, "MODIFYPWD", str("code"), true)
        (state.userByAccount(account) ?: fail(Codes.WRONG_ACCOUNT, "账号不存在")).password = password
        null
    }
    route("GET /api/consumer/login/resetPassword", resetPassword)
    route("GET /api/consumer/login/resetPasswordForHaiWai", resetPassword)
    route("POST /api/consumer/login/refreshToken") {
        val u = user
        state.sessions.remove(token)
        state.login(u).also { sockets.retoken(token, it) }
    }
    route("POST /api/consumer/login/authLogin") {
        val unionId = need("unionId")
        state.users.values.firstOrNull { it.wxUnionId == unionId }?.let { u ->
            str("wxNickName")?.let { u.wxNickName = it }
            newSession(u)
        } ?: ""   // no account yet: the app asks for a phone number to bind (bindPhone)
    }
    route("POST /api/consumer/login/bindPhone") {
        val mobile = account()
        val unionId = need("unionId")
        state.checkSms(mobile, "BINDPHONE", str("code"), true)
        val u = state.userByAccount(mobile) ?: state.newUser(mobile)
        if (u.wxUnionId != null && u.wxUnionId != unionId) fail(Codes.CONFLICT, "该手机号已绑定其他微信")
        u.wxUnionId = unionId
        u.wxNickName = str("wxNickName")
        if (u.avatar == null) u.avatar = str("avatar")
        newSession(u)
    }
    /** One-tap login: the operator token of the UMVerify stand-in, `standin:<number>:<uuid>`, names the SIM's number. */
    route("POST /api/consumer/login/oneKeyLogin") {
        val parts = need("token").split(':')
        if (parts.size != 3 || parts[0] != "standin" || parts[2].isEmpty() || !PHONE_RE.matches(parts[1]))
            fail(Codes.BAD_INPUT, "一键登录失败，请使用其他方式登录")
        if (!state.usedOneKeyTokens.add(parts[2])) fail(Codes.BAD_INPUT, "一键登录已失效，请重试")
        newSession(state.userByAccount(parts[1]) ?: state.newUser(parts[1]))
    }
    /** Binds a mobile or email by SMS code: to the logged-in account, else logs in (or registers) that account. */
    route("POST /api/consumer/login/bindAccount") {
        val account = account()
        state.checkSms(account, need("type"), str("code"), true)
        val owner = state.userByAccount(account)
        val u = userOrNull
        if (u == null) return@route newSession(owner ?: state.newUser(account))
        if (owner != null && owner.id != u.id) fail(Codes.CONFLICT, "该账号已被其他用户绑定")
        u.account = account
        token
    }
    route("POST /api/consumer/login/unbindWxLogin") {
        val u = user
        val unionId = str("unionId")
        val taken = unionId != null && state.users.values.any { it.wxUnionId == unionId && it.id != u.id }
        if (!taken) { u.wxUnionId = unionId; u.wxNickName = if (unionId == null) null else str("wxNickName") }
        Message(if (taken) "该微信已绑定其他账号" else if (unionId == null) "解绑成功" else "绑定成功",
            obj("isSuccess" to !taken, "wxNickName" to u.wxNickName, "nickName" to u.nickName, "avatar" to u.avatar))
    }
    route("POST /api/consumer/consumer/updateConsumerInfo") {
        val u = user
        val fields = (body as? Map<*, *>)?.keys?.map { it.toString() } ?: params.keys.toList()
        if (fields.isEmpty()) fail(Codes.BAD_INPUT, "缺少要修改的内容")
        fields.forEach { f ->
            val v = str(f)
            when (f) {
                "nickName" -> u.nickName = v?.trim()?.takeIf { it.isNotEmpty() && it.length <= 20 } ?: fail(Codes.BAD_INPUT, "昵称长度应为1-20个字")
                "des", "desc" -> u.desc = v
                "sex", "gander" -> u.gander = v?.takeIf { it in setOf("M", "W", "N") } ?: fail(Codes.BAD_INPUT, "性别不正确")
                "birthday" -> u.birthday = v
                "realName" -> u.realName = v
                "avatar" -> u.avatar = v
                else -> fail(Codes.BAD_INPUT, "不支持修改的字段: $f")
            }
        }
        null
    }
    route("POST /api/consumer/personal/uploadAvatar") {
        val u = user
        val file = parts.firstOrNull { it.fileName != null } ?: fail(Codes.BAD_INPUT, "请选择头像图片")
        state.saveFile(file.fileName!!, file.contentType, file.bytes).also { u.avatar = it }
    }
    val me: Handler = { state.userDetail(user) }
    route("GET /api/consumer/personal/findConsumerByMobile", me)
    route("GET /api/consumer/personal/findConsumerByMobileForHaiWai", me)
    route("POST /api/consumer/login/noToken/logout") {
        token?.let { state.sessions.remove(it); sockets.retoken(it, null) }
        null
    }
    route("GET /api/consumer/consumer/findCancelAccoutByConsumerId") { unregisterBlockers(user) }
    route("POST /api/consumer/consumer/appUpdateConsumer") {
        val u = user
        if (bool("unregister") == true) {
            state.checkSms(u.account, "CANCELACCOUNT", str("smsCode") ?: str("code"), true)
            if (unregisterBlockers(u).isNotEmpty()) fail(Codes.CONFLICT, "请先解绑车辆并完成所有订单后再注销")
            u.status = 98
            sockets.evict(state.sessions.filterValues { it == u.id }.keys - setOfNotNull(token), "unregister", "该账号已申请注销")
        } else u.status = 1
        u.status
    }
    route("GET /api/consumer/login/virtualExperience") {
        val u = state.newUser("体验用户").apply { nickName = "体验用户"; labelsDone = true }
        val demo = state.seed.ms("cars").firstOrNull { it.b("demo") } ?: fail(Codes.NOT_FOUND, "暂无体验车辆")
        state.addCar(deepCopy(demo).apply { put("id", state.nextId()); put("imei", "EXP" + u.id); put("vin", "EXP" + u.id) }).apply {
            ownerId = u.id; bindAt = now(); alias = info.s("vehicleModel")
            u.defaultCarId = id
        }
        state.login(u)
    }

    // CommonApi and UpdateApi
    route("POST /api/file/attachment/uploadBybackend") {
        val file = parts.firstOrNull { it.fileName != null } ?: fail(Codes.BAD_INPUT, "缺少文件")
        obj("url" to state.saveFile(file.fileName!!, file.contentType, file.bytes), "filename" to file.fileName)
    }
    route("POST /api/file/attachment/upload") {
        val file = parts.firstOrNull { it.fileName != null } ?: fail(Codes.BAD_INPUT, "缺少文件")
        obj("id" to state.nextId(), "url" to state.saveFile(file.fileName!!, file.contentType, file.bytes), "filename" to file.fileName,
            "fileCrc32" to java.util.zip.CRC32().apply { update(file.bytes) }.value, "size" to file.bytes.size,
            "fileMd5" to java.security.MessageDigest.getInstance("MD5").digest(file.bytes).joinToString("") { "%02x".format(it) })
    }
    route("POST /api/mall/advertConfig/queryAdvertConfig") { state.seed["splash"] }
    route("GET /api/consumer/historyVersion/updateVersion") {
        val app = state.seed.m("app") ?: obj()
        if (app.i("versionCode") > (int("versionCode") ?: 0)) app else null
    }
}

/** Codes of UnregisterConditions: 100 a bike is still bound, 200 an order is unfinished. */
private fun Call.unregisterBlockers(u: User): List<Int> = listOfNotNull(
    100.takeIf { state.cars.values.any { it.ownerId == u.id } },
    200.takeIf { state.orders.values.any { it.userId == u.id && it.status in setOf("TOSEND", "TOREC", "TOPAYTAIL", "REFUNDING") } }
)
