/*
 * Declares the account and sign-in operations as Observables. They cover sending and checking SMS
 * codes, the login variants, token refresh, logout, WeChat and phone binding, profile reads and
 * updates, avatar upload, deregistration and its cancellation, and a lease page URL. Every
 * login-style call, including refreshToken, bindPhoneNumber and bindAccount, emits a LoginResult.
 * Plain actions emit a Boolean, while the WeChat binding calls, avatar upload and the URL lookup
 * emit a String.
 */
package com.obrinor.eride.domain.croe.repo

import com.obrinor.eride.domain.argument.MobileSmsCodeReq
import com.obrinor.eride.domain.argument.PswMobileReq
import com.obrinor.eride.domain.argument.WeiChatLoginReq
import com.obrinor.eride.domain.model.ApplyUnregisterResp
import com.obrinor.eride.domain.model.LoginResult
import com.obrinor.eride.domain.model.UserDetail
import com.obrinor.eride.domain.model.UserProfile
import com.obrinor.eride.domain.typemodel.SmsCodeType
import io.reactivex.Observable
import java.io.File

/**
 * getSmsCode has a default of null for phone, so a code can be requested for a type without giving
 * a number. bindPhoneNumber likewise accepts null WeChat details.
 */
interface AuthRepo : Repo {
    /** 获取短信验证码 **/
    fun getSmsCode(type: SmsCodeType, phone: String? = null): Observable<Boolean>

    /** 验证短信验证码 **/
    fun verifySmsCode(req: MobileSmsCodeReq): Observable<Boolean>

    /** 使用手机号和短信验证码登录 **/
    fun loginBySmsCode(req: MobileSmsCodeReq): Observable<LoginResult>

    /** 刷新token **/
    fun refreshToken(): Observable<LoginResult>

    /** 使用手机号和密码登录 **/
    fun loginByPSW(req: PswMobileReq): Observable<LoginResult>

    /** 设置或修改登录密码 **/
    fun setPsw(req: PswMobileReq): Observable<Boolean>

    /** 登出 **/
    fun logout(): Observable<Boolean>

    /** 使用微信登录 **/
    fun loginByWeChat(req: WeiChatLoginReq): Observable<LoginResult>

    /** 绑定微信 **/
    fun bindWeiChat(req: WeiChatLoginReq): Observable<String>

    /** 解绑微信 **/
    fun unbindWeiChat(): Observable<String>

    /** 绑定手机号 **/
    fun bindPhoneNumber(
        req: MobileSmsCodeReq,
        weiChatInfo: WeiChatLoginReq?
    ): Observable<LoginResult>

    /** 创建体验会员 **/
    fun experience(): Observable<UserProfile>

    /** 上传头像 **/
    fun upgradeAvatar(file: File): Observable<String>

    /** 获取个人信息 **/
    fun getMe(): Observable<UserDetail>

    /** 修改用户信息 **/
    fun updateProfileTestField(fieldName: String, value: String): Observable<Boolean>

    /** 查询注销条件 **/
    fun queryUnregisterConditions(): Observable<ApplyUnregisterResp>

    /** 申请注销 **/
    fun unregister(smsCode: String): Observable<Boolean>

    /** 撤销申请 **/
    fun cancelUnregister(): Observable<Boolean>

    /** 用验证码绑定账号，并以该账号登录 **/
    fun bindAccount(req: MobileSmsCodeReq): Observable<LoginResult>

    /** 一键登录：用运营商认证给出的凭证登录 **/
    fun loginByOneKey(token: String): Observable<LoginResult>

    /** 电池租赁（或续租）的 H5 页面地址 **/
    fun getMakeLeaseH5Url(relet: Boolean): Observable<String>

}
