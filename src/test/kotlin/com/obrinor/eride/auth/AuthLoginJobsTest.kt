package com.obrinor.eride.auth

import android.content.Context
import org.robolectric.RuntimeEnvironment
import backend.TestBackend
import com.kelin.apiexception.ApiException
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.data.cache.dp.AppDatabase
import com.obrinor.eride.data.core.Application
import com.obrinor.eride.domain.argument.MobileSmsCodeReq
import com.obrinor.eride.domain.typemodel.SmsCodeType
import com.obrinor.eride.domainimpl.token.AppTokenManager
import com.obrinor.eride.modeltype.VerifyType
import com.obrinor.eride.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.util.UUID

/**
 * The logins' requests as the login pages send them, through the app's AuthRepo (API.AUTH). The pages'
 * hosts (App, CommonActivity, Navigator) are not in the build yet, so the pages themselves are not opened.
 */
@RunWith(AppTestRunner::class)
@Config(application = android.app.Application::class)
class AuthLoginJobsTest {

    private val state get() = TestBackend.server.state

    @Before
    fun setUp() {
        val context: Context = RuntimeEnvironment.getApplication()
        Application.init(context)
        AppDatabase.init(context)
        AppTokenManager.instance.removeToken(context)
        API.clear()
    }

    /** J12: the one-tap page's token logs in the SIM's number. */
    @Test
    fun oneKeyTokenLogsInTheSimsNumber() {
        val result = API.AUTH.loginByOneKey("standin:13900000012:${UUID.randomUUID()}").blockingFirst()
        assertEquals("13900000012", result.user.phoneNumber)
        assertTrue(state.sessions.values.contains(state.userByAccount("13900000012")!!.id))
    }

    /** J11: the code sent for a login (VerifyType.LOGIN's code type) logs in; a wrong one shows the backend's message. */
    @Test
    fun smsCodeOfTheLoginTypeLogsInAndAWrongCodeIsRefused() {
        val type = VerifyType.LOGIN.provideSmsCodeType()
        API.AUTH.getSmsCode(type, "13900000011").blockingFirst()
        val wrong = runCatching { API.AUTH.loginBySmsCode(MobileSmsCodeReq("13900000011", "000000", type)).blockingFirst() }
        assertEquals("验证码错误", generateSequence(wrong.exceptionOrNull()) { it.cause }.filterIsInstance<ApiException>().first().displayMessage)
        val code = state.smsCodes["13900000011" to type.type]!!.code
        val result = API.AUTH.loginBySmsCode(MobileSmsCodeReq("13900000011", code, type)).blockingFirst()
        assertEquals("13900000011", result.user.phoneNumber)
    }

    /** The verify page's BIND_ACCOUNT: with no one logged in, the code logs that account in. */
    @Test
    fun bindAccountWithoutUserLogsTheAccountIn() {
        val type = VerifyType.BIND_ACCOUNT.provideSmsCodeType()
        assertEquals(SmsCodeType.BIND_MOBILE, type)
        API.AUTH.getSmsCode(type, "13900000013").blockingFirst()
        val code = state.smsCodes["13900000013" to type.type]!!.code
        val result = API.AUTH.bindAccount(MobileSmsCodeReq("13900000013", code, type, false)).blockingFirst()
        assertEquals("13900000013", result.user.phoneNumber)
    }
}
