/*
 * Handles account authentication and profile changes against remote auth services, and keeps the
 * local user and car tables and the stored token in step with the results. Each login, bind, trial
 * and refresh method runs through doLoginAnyType: it saves the returned token, then fetches the
 * user detail and car list in parallel and zips them into a LoginResult. The app flavor picks both
 * the service and the account key: CHINA uses AuthApi with "mobile", and any other flavor uses
 * AuthApi_Oversea with "email". Logout, failed refresh, WeChat binding and unregistering also
 * write to the local user table.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.obrinor.eride.domainimpl.repoimpl

import android.content.Context

import com.obrinor.eride.data.api.AuthApi
import com.obrinor.eride.data.api.AuthApi_Oversea
import com.obrinor.eride.data.api.LogicApi
import com.obrinor.eride.data.apidata.EBikeBeanInfo
import com.obrinor.eride.data.cache.dp.AppDatabase
import com.obrinor.eride.data.core.DataLogicError
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.domain.argument.MobileSmsCodeReq
import com.obrinor.eride.domain.argument.PswMobileReq
import com.obrinor.eride.domain.argument.WeiChatLoginReq
import com.obrinor.eride.domain.croe.AppFlavors
import com.obrinor.eride.domain.croe.repo.AuthRepo
import com.obrinor.eride.domain.model.ApplyUnregisterResp
import com.obrinor.eride.domain.model.CommonAgreementItem
import com.obrinor.eride.domain.model.EBikeCar
import com.obrinor.eride.domain.model.LoginResult
import com.obrinor.eride.domain.model.UnregisterConditions
import com.obrinor.eride.domain.model.UserDetail
import com.obrinor.eride.domain.model.UserProfile
import com.obrinor.eride.domain.typemodel.AgreementType
import com.obrinor.eride.domain.typemodel.LoginType
import com.obrinor.eride.domain.typemodel.SmsCodeType
import com.obrinor.eride.domainimpl.token.AppTokenManager
import com.obrinor.eride.domainimpl.mapToEBikeCar
import com.obrinor.eride.domainimpl.mapToUserEntity
import com.obrinor.eride.domainimpl.updateCars

import com.kelin.apiexception.ApiException

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import java.io.File

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal class AuthRepoImpl(context: Context, baseUrl: String, versionName: String, isDebugMode: Boolean, flavors: AppFlavors) :
    AbsApi(context, baseUrl, versionName, isDebugMode, flavors), AuthRepo {

    /**
     * Built on first use. Any flavor other than CHINA gets the overseas service through the
     * AuthApi type.
     */
    private val api: AuthApi by lazy {
        when (appFlavors) {
            AppFlavors.CHINA -> getApiService(AuthApi::class.java) as AuthApi
            else -> getApiService(AuthApi_Oversea::class.java) as AuthApi
        }
    }
    /**
     * Request key for the user's account identifier. For example, under CHINA getSmsCode sends
     * mobile=<phone>, and under other flavors it sends email=<phone>.
     */
    private val accountFieldName: String by lazy {
        when (appFlavors) {
            AppFlavors.CHINA -> "mobile"
            else -> "email"
        }
    }
    private val logicApi: LogicApi by lazy { getApiService(LogicApi::class.java) as LogicApi }

    /**
     * Any successful response maps to true. Request failures reach the subscriber as stream
     * errors.
     */
    override fun getSmsCode(type: SmsCodeType, phone: String?): Observable<Boolean> {
        return api.getSmsCode(
            createFields(
                Pair(accountFieldName, phone),
                Pair("type", type.type)
            )
        ).map { true }
    }

    /**
     * Unlike getSmsCode, the result is the server's own data value, not a constant true.
     */
    override fun verifySmsCode(req: MobileSmsCodeReq): Observable<Boolean> {
        return api.verifySmsCode(
            createFields(
                Pair(accountFieldName, req.mobile),
                Pair("code", req.code),
                Pair("type", req.type.type)
            )
        ).map { it.data }
    }

    override fun loginBySmsCode(req: MobileSmsCodeReq): Observable<LoginResult> {
        // SMS and password login use the same endpoint. Only loginType and which credential
        // argument is filled differ.
        return doLoginAnyType(api.login(mobile = req.mobile, loginType = LoginType.SMS.code, code = req.code))
    }

    override fun loginByPSW(req: PswMobileReq): Observable<LoginResult> {
        return doLoginAnyType(api.login(mobile = req.mobile, loginType = LoginType.PSW.code, psw = req.password))
    }

    override fun loginByWeChat(req: WeiChatLoginReq): Observable<LoginResult> {
        return api.loginByWeChat(req).map {
            // Empty or null data raises NoAccount instead of going on to save a token.
            if (it.data.isNullOrEmpty()) {
                throw ApiException(DataLogicError.NoAccount)
            } else {
                it
            }
        }.let { doLoginAnyType(it) }
    }

    override fun refreshToken(): Observable<LoginResult> {
        // doOnError fires for a failure anywhere in the chain, including getMe or loadMyCars. It
        // clears the cached user and removes the token, so a failed refresh leaves the device
        // logged out locally.
        return doLoginAnyType(api.refreshToken()).doOnError {
            AppDatabase.userDao.clear()
            AppTokenManager.instance.asyncRemoveToken(context)
        }
    }

    /**
     * 无论哪种登录方式的通用数据处理
     */
    private fun doLoginAnyType(result: Observable<HttpResult<String>>, saveTokenOnlyMemory: Boolean = false): Observable<LoginResult> {
        // The user detail and car requests are zipped, so if either one fails the whole login
        // fails. The LoginResult combines the user detail, the saved cars and isShowLabelTable.
        return result.map {
            // A null token fails with a NullPointerException, which reaches the subscriber as a
            // stream error.
            val token = it.data!!
            // saveTokenOnlyMemory is passed through to the token manager. Only experience sets it
            // to true.
            saveToken(token, saveTokenOnlyMemory)
            token
        }.flatMap { getMe().zipWith(logicApi.loadMyCars(),
            BiFunction { t1: UserDetail, t2: HttpResult<List<EBikeBeanInfo>> ->
                LoginResult(UserProfile.create(t1, saveCars(t2.data)), t1.isShowLabelTable)
            }) }
    }

    /**
     * A null list returns an empty list and skips the database. A non-null list, even an empty
     * one, is mapped and passed to updateCars.
     */
    private fun saveCars(cars: List<EBikeBeanInfo>?): List<EBikeCar> {
        return cars?.map { it.mapToEBikeCar() }?.also {
            AppDatabase.eBikeDao.updateCars(it)
        } ?: emptyList()
    }

    private fun saveToken(token: String, saveTokenOnlyMemory: Boolean = false) {
        // The stored value carries the scheme prefix, so token "abc" is saved as "Bearer abc".
        AppTokenManager.instance.asyncSaveToken(context, "Bearer $token", saveTokenOnlyMemory)
    }

    private fun removeToken() {
        // Removes the token synchronously, where refreshToken uses asyncRemoveToken.
        AppTokenManager.instance.removeToken(context)
    }

    override fun logout(): Observable<Boolean> {
        // Local data is cleared on the calling thread before the request is made, and the token is
        // removed once the request ends, so the device is logged out even if the network call fails.
        AppDatabase.userDao.clear() // 退出登录时，清空用户数据
        AppDatabase.eBikeDao.clear() // 退出登录时，清空用户愛车数据
        // Because of onErrorReturn, subscribers get true whether the network call succeeds or
        // fails.
        return api.logout().map { true }.onErrorReturn { true } //网络退出结果不重要滴~
            .doFinally { removeToken() } // 并删除Token
    }

    override fun setPsw(req: PswMobileReq): Observable<Boolean> {
        return api.setPsw(req.mobile, req.password, req.smsCode).map { true }
    }

    override fun bindPhoneNumber(req: MobileSmsCodeReq, weiChatInfo: WeiChatLoginReq?): Observable<LoginResult> {
        // The key is always "mobile", whatever the flavor. When weiChatInfo is null, the four
        // WeChat pairs carry null values. A successful bind signs the user in.
        return api.bindPhoneNumber(
            createFields(
                Pair("mobile", req.mobile),
                Pair("code", req.code),
                Pair("unionId", weiChatInfo?.unionId),
                Pair("refreshToken", weiChatInfo?.refreshToken),
                Pair("avatar", weiChatInfo?.avatar),
                Pair("wxNickName", weiChatInfo?.wxNickName)
            )
        ).let {
            doLoginAnyType(it)
        }
    }

    //获取个人信息
    override fun getMe(): Observable<UserDetail> = api.getMe().map {
        // The user table is cleared before the insert, so it holds only the latest user. When data
        // is null, nothing is written.
        it.data?.also {
            AppDatabase.userDao.run {
                clear() //再次登录后，清空所有之前的数据
                insert(it.mapToUserEntity()) //保存用户信息
            }
        }
    }

    override fun upgradeAvatar(file: File): Observable<String> {
        // Sends the file as a multipart part named "file" under its own file name. The result is
        // the server's data string.
        return MultipartBody.Part.createFormData(
            "file", file.name,
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        ).run {
            api.upgradeAvatar(this) //上传头像
                .map { it.data }
        }
    }

    //只用于测试
    override fun updateProfileTestField(fieldName: String, value: String): Observable<Boolean> {
        // Sends whatever field name the caller gives, with no checks.
        return api.updateProfile(createField(fieldName, value)).map { true }
    }

    override fun experience(): Observable<UserProfile> {
        // The trial token is kept in memory only. A trial account with no cars fails with error
        // 999.
        return api.experience().let { doLoginAnyType(it, true) }.map { result ->
            if (result.user.cars.isEmpty()) throw ApiException(999, "数据异常，请稍后再试~")
            result.user
        }
    }

    override fun bindWeiChat(req: WeiChatLoginReq): Observable<String> {
        return changeWeiChatBindStatus(req)
    }

    override fun unbindWeiChat(): Observable<String> {
        return changeWeiChatBindStatus(null)
    }

    /**
     * A null req sends null for every field, which is how unbindWeiChat is built. On success,
     * toNoNull is applied to the returned WeChat nickname, nickname and avatar before they are
     * written locally, and the server message is returned. Otherwise it throws UnknownError
     * carrying that message.
     */
    private fun changeWeiChatBindStatus(req: WeiChatLoginReq?): Observable<String> {
        return api.changeWeiChatBindStatus(
            createFields(
                Pair("unionId", req?.unionId),
                Pair("refreshToken", req?.refreshToken),
                Pair("avatar", req?.avatar),
                Pair("wxNickName", req?.wxNickName)
            )
        ).map {
            it.data?.let { resp ->
                if (resp.isSuccess) {
                    AppDatabase.userDao
                        .updateWxNikeNameAndAvatar(resp.wxNickName.toNoNull(), resp.nickName.toNoNull(), resp.avatar.toNoNull())
                    it.message
                } else throw ApiException(DataLogicError.UnknownError.code, it.message)
            }
        }
    }

    override fun unregister(smsCode: String): Observable<Boolean> {
        // Sends unregister=true with the SMS code. The status the server returns is written to the
        // local user row. Null data throws.
        return api.unregister(createFields(Pair("unregister", true), Pair("smsCode", smsCode)))
            .map { AppDatabase.userDao.updateStatus(it.data!!); true }
    }

    override fun cancelUnregister(): Observable<Boolean> {
        // Same endpoint as unregister, with unregister=false and no SMS code.
        return api.unregister(createField("unregister", false))
            .map { AppDatabase.userDao.updateStatus(it.data!!); true }
    }

    override fun queryUnregisterConditions(): Observable<ApplyUnregisterResp> {
        // Codes that codeOfOrNull does not recognise are dropped. The agreement is used only if
        // exactly one item comes back. With zero or two items, singleOrNull gives null and a
        // placeholder with two empty strings is used. Both requests must succeed.
        return api.queryUnregisterConditions().map { data ->
            data.data?.mapNotNull {
                UnregisterConditions.codeOfOrNull(it)
            }.orEmpty()
        }.zipWith(
            logicApi.getCommonAgreements(AgreementType.UNREGISTER_ACCOUNT.code.toString()),
            { t1: List<UnregisterConditions>, t2: HttpResult<List<CommonAgreementItem>> ->
                ApplyUnregisterResp(t1, t2.data?.singleOrNull() ?: CommonAgreementItem("", ""))
            }
        )
    }

    override fun bindAccount(req: MobileSmsCodeReq): Observable<LoginResult> {
        // Binds the account key taken from the flavor, then signs in with the returned token.
        return doLoginAnyType(
            api.bindAccount(
                createFields(
                    Pair(accountFieldName, req.mobile),
                    Pair("code", req.code),
                    Pair("type", req.type.type)
                )
            )
        )
    }

    override fun loginByOneKey(token: String): Observable<LoginResult> {
        // The one-key token goes to the server, which returns the session token handled by
        // doLoginAnyType.
        return doLoginAnyType(api.loginByOneKey(token))
    }

    override fun getMakeLeaseH5Url(relet: Boolean): Observable<String> {
        // The relet flag is passed through unchanged, and the server's data is returned as the
        // URL.
        return api.getMakeLeaseH5Url(relet).map { it.data }
    }

}
