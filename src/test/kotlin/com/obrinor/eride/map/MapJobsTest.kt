package com.obrinor.eride.map

import backend.TestBackend
import backend.User
import com.kelin.apiexception.ApiException
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.data.cache.dp.AppDatabase
import com.obrinor.eride.data.core.Application
import com.obrinor.eride.domain.argument.MobileSmsCodeReq
import com.obrinor.eride.domain.argument.PswMobileReq
import com.obrinor.eride.domain.model.STId
import com.obrinor.eride.domain.model.STTId
import com.obrinor.eride.modeltype.VerifyType
import com.obrinor.eride.testing.AppTestRunner
import com.obrinor.eride.domainimpl.token.AppTokenManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The SMS login and the GO ride's track calls as the pages send them through API.AUTH and API.LOGIC.
 * The app class (App) can't start under Robolectric here (the Umeng SDK's bytecode fails to verify),
 * so the pages themselves are not opened.
 */
@RunWith(AppTestRunner::class)
@Config(application = android.app.Application::class)
class MapJobsTest {

    private val state get() = TestBackend.server.state

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        Application.init(context)
        AppDatabase.init(context)
        AppTokenManager.instance.removeToken(context)
        API.clear()
    }

    private fun login(account: String): User {
        val type = VerifyType.LOGIN.provideSmsCodeType()
        API.AUTH.getSmsCode(type, account).blockingFirst()
        val code = state.smsCodes[account to type.type]!!.code
        API.AUTH.loginBySmsCode(MobileSmsCodeReq(account, code, type)).blockingFirst()
        return state.userByAccount(account)!!
    }

    /** J11: the code sent for a login logs that phone in; a wrong code shows the backend's message. */
    @Test
    fun smsCodeLogsInAndAWrongCodeIsRefused() {
        val type = VerifyType.LOGIN.provideSmsCodeType()
        API.AUTH.getSmsCode(type, "13900000111").blockingFirst()
        val wrong = runCatching { API.AUTH.loginBySmsCode(MobileSmsCodeReq("13900000111", "000000", type)).blockingFirst() }
        assertEquals("验证码错误", generateSequence(wrong.exceptionOrNull()) { it.cause }.filterIsInstance<ApiException>().first().displayMessage)
        val code = state.smsCodes["13900000111" to type.type]!!.code
        assertEquals("13900000111", API.AUTH.loginBySmsCode(MobileSmsCodeReq("13900000111", code, type)).blockingFirst().user.phoneNumber)
    }

    /** J55: a GO ride starts a track, is found again as unfinished (resume), and stops. */
    @Test
    fun goRideStartsResumesAndStops() {
        val user = login("13900000055")
        val id = STId(user.serviceId, user.terminalId)
        val trackId = API.LOGIC.startTrack(id).blockingFirst()
        assertEquals(trackId, API.LOGIC.queryLastTrackId(id).blockingFirst())
        API.LOGIC.stopTrack(id, trackId).blockingFirst()
        assertEquals(-1L, API.LOGIC.queryLastTrackId(id).blockingFirst())
    }

    /** J56: a finished GO ride's detail comes back as the detail page shows it: its id, its two ends and the line between. */
    @Test
    fun finishedGoRideShowsItsDetail() {
        val user = login("13900000056")
        val id = STId(user.serviceId, user.terminalId)
        val trackId = API.LOGIC.startTrack(id).blockingFirst()
        API.LOGIC.stopTrack(id, trackId).blockingFirst()
        val detail = API.LOGIC.getGoTrackDetail(STTId(user.serviceId, user.terminalId, trackId.toString())).blockingFirst()
        assertEquals(trackId.toString(), detail.trackId)
        assertEquals(listOf(detail.startLocation.latitude, detail.endLocation.latitude), detail.trackLine.map { it.latitude })
    }

    /**
     * J15 (and J13): a forgotten password is reset as the verify and set-password pages send it, and the new
     * password then logs in.
     */
    @Test
    fun forgottenPasswordIsResetAndTheNewOneLogsIn() {
        login("13900000015")
        val type = VerifyType.FIND_PSW.provideSmsCodeType()
        API.AUTH.getSmsCode(type, "13900000015").blockingFirst()
        val code = state.smsCodes["13900000015" to type.type]!!.code
        API.AUTH.verifySmsCode(MobileSmsCodeReq("13900000015", code, type)).blockingFirst()
        API.AUTH.setPsw(PswMobileReq("13900000015", code).resetPsw("secret15")).blockingFirst()
        assertEquals("13900000015", API.AUTH.loginByPSW(PswMobileReq("13900000015").resetPsw("secret15")).blockingFirst().user.phoneNumber)
    }
}
