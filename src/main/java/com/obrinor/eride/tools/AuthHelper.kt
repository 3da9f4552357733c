/*
 * Runs phone-number one-key login through the UMVerify SDK, with an SMS-code page as the fallback
 * and a WeChat login option on the authorization page. The companion's init() configures the
 * shared singleton and checks the environment, and the result sets sdkAvailable. startAuth then
 * either opens a LoginTokenPage or jumps to SMS login. LoginTokenPage styles the SDK page, adds a
 * custom overlay with a looping muted background video, and turns the SDK token callbacks or the
 * WeChat result into a backend login request. Every exit path ends in quitLoginPage, which
 * detaches all listeners and configs and releases the video player, so startAuth can build a fresh
 * page each time.
 */
package com.obrinor.eride.tools

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.util.EventLogger
import com.kelin.logger.Logger
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.router.Router
import com.kelin.uikit.getString
import com.kelin.mapkit.setMarginTop
import com.kelin.uikit.tools.DeviceUtil
import com.kelin.uikit.tools.DoubleClickHandler
import com.kelin.uikit.tools.ToastUtil
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.EnvConfig
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.LogicError
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.WeiChatLoginReq
import com.obrinor.eride.domain.model.LoginResult
import com.obrinor.eride.domain.parseLong
import com.obrinor.eride.domain.typemodel.AccountType
import com.obrinor.eride.jumpByLoginSuccess
import com.obrinor.eride.jumpToAuthSMS
import com.obrinor.eride.model.AppPackages
import com.obrinor.eride.model.isInstalled
import com.obrinor.eride.modeltype.AppSignInType
import com.obrinor.eride.util.StyleHelper
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMPreLoginResultListener
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.umeng.umverify.view.UMAbstractPnsViewDelegate
import com.umeng.umverify.view.UMAuthRegisterXmlConfig
import com.umeng.umverify.view.UMAuthUIConfig
import java.io.File
import org.json.JSONObject

/**
 * 一键登录帮助类
 */
class AuthHelper private constructor(private val context: Context) {
    /**
     * Written only by the listener set in init(). It becomes true only when the environment check
     * returns the one code compared there, and startAuth uses it to choose between one-key login
     * and SMS login.
     */
    private var sdkAvailable = false
    /**
     * Set to true by LoginTokenPage when the page-launched code arrives and cleared by
     * quitLoginPage, so startAuth can close an existing page before opening another one.
     */
    private var isLoginPageExistent = false//授权页面是否存在
    private var bgVideoSource: MediaSource? = null
    /**
     * Created in startAuth before the page is requested, then released and set to null in
     * quitLoginPage, so each page gets a new player instance.
     */
    private var exoPlayer: ExoPlayer? = null
    private var bgVideoSourcePath: String? = null
    /**
     * The listener passed to getInstance does nothing. The listener that does the work is
     * installed later with setAuthListener, first by init() and then by each LoginTokenPage, and
     * each call replaces the previous one.
     */
    private val delegate: UMVerifyHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        UMVerifyHelper.getInstance(context, object : UMTokenResultListener {
            override fun onTokenSuccess(ret: String) {
            }

            override fun onTokenFailed(ret: String) {
            }
        })
    }

    /**
     * Rebuilds the media source only when the resolved path changes. For example, if a newer video
     * appears in the cache folder, the path changes and a new source is built; otherwise the
     * cached source is reused. getBgVideoPath deletes older cached videos each time it runs.
     */
    private fun generateBgVideoSource() {
        val bgVideoPath = getBgVideoPath()
        if (bgVideoSourcePath != bgVideoPath) {
            Logger.system("VideoBgDownloader")?.i("初始化背景资源：$bgVideoPath")
            bgVideoSource = generateBgVideoSource(context, bgVideoPath)
            bgVideoSourcePath = bgVideoPath
        }
    }

    /**
     * 初始化SDK，配置相关信息
     */
    private fun init() {
        // The SDK secret and the auth listener must be set before checkEnvAvailable, because the
        // check delivers its result asynchronously to that listener.
        delegate.setLoggerEnable(EnvConfig.IS_DEBUG)
        delegate.setAuthSDKInfo(EnvConfig.env.UM_AUTH_APPSECRET)

        //预取结果监听
        delegate.setAuthListener(object : UMTokenResultListener {
            override fun onTokenSuccess(ret: String) {
                try {
                    val rest = UMTokenRet.fromJson(ret)
                    // Any other code, including a token success with a different code, leaves the
                    // SDK marked unavailable, and startAuth then falls back to SMS.
                    sdkAvailable = rest.code == "600024"
                    if (sdkAvailable) {
                        // Pre-fetches the number again once the environment is confirmed. This
                        // runs in addition to the unconditional call at the end of init().
                        accelerateLoginPage()
                    }
                    Logger.system(TAG)?.i("onTokenSuccess1: $ret")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.system(TAG)?.e("onTokenException: $ret")
                }
            }

            override fun onTokenFailed(ret: String) {
                sdkAvailable = false
                Logger.system(TAG)?.w("onTokenFailed: $ret")
            }

        })
        delegate.checkEnvAvailable(1)//校验本机号码认证环境是否支持，不支持则走短信验证
        accelerateLoginPage()//尝试加速
    }

    /**
     * Builds a muted player that starts as soon as it is prepared and loops the single item. No
     * media is set here; getLoginToken attaches bgVideoSource when the page-launched code arrives.
     */
    private fun generatePlayer(): ExoPlayer {
        val exoPlayer = ExoPlayer.Builder(context).build()
        exoPlayer.volume = 0f
        exoPlayer.playWhenReady = true
        //控制模式
        exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
        //日志
        exoPlayer.addAnalyticsListener(EventLogger())
        return exoPlayer
    }

    /**
     * 发起一键登录
     */
    fun startAuth(context: Context, router: Router? = null) {
        if (sdkAvailable) {
            // Closing the stale page also releases and nulls the player, so the check below always
            // creates a new one in that case.
            if (isLoginPageExistent) quitLoginPage()
            if (exoPlayer == null) {
                exoPlayer = generatePlayer()
            }
            // Each call creates a new LoginTokenPage. Its auth listener replaces the one from
            // init(), so later SDK callbacks no longer update sdkAvailable.
            LoginTokenPage(context, this@AuthHelper, router).getLoginToken()
        } else {
            // Used whenever the environment check has not succeeded, including before it has
            // returned.
            Navigator.jumpToAuthSMS(context, router)
        }
    }

    /**
     * 预取号
     */
    private fun accelerateLoginPage() {
        // Waits up to 5000 ms. The pre-login listener is released on both success and failure.
        delegate.accelerateLoginPage(5000, object : UMPreLoginResultListener {
            override fun onTokenSuccess(vendor: String) {
                delegate.releasePreLoginResultListener()
                Logger.system(TAG)?.i("预取号成功: $vendor")
            }

            override fun onTokenFailed(vendor: String, ret: String) {
                delegate.releasePreLoginResultListener()
                Logger.system(TAG)?.w("预取号失败：vendor=$vendor, ret=$ret")
            }
        })
    }

    /**
     * 关闭授权页并释放相关资源
     */
    internal fun quitLoginPage() {
        // Used by every exit path: login success, switching to SMS, account binding, the back
        // button and the experience page. Clearing the listeners and configs first means a closing
        // page cannot call back into the LoginTokenPage being discarded.
        isLoginPageExistent = false
        with(delegate) {
            releasePreLoginResultListener()
            setUIClickListener(null)
            setAuthListener(null)
            removeAuthRegisterViewConfig()
            removeAuthRegisterXmlConfig()
            quitLoginPage()
        }
        // Nulling the player after releasing it lets startAuth detect that a new player is needed.
        exoPlayer?.release()
        exoPlayer = null
    }

    /**
     * 获取token
     */
    internal class LoginTokenPage(
        val context: Context,
        val helper: AuthHelper,
        private val router: Router?
    ) {
        /**
         * Read again on every access, so it can be null when no activity is on the stack. The
         * callers below either skip work in that case or fall back to context.
         */
        val activity get() = AppModule.stackTopActivity()
        /**
         * Updated only by the UI click listener in configureUI. Because each LoginTokenPage is
         * new, the privacy checkbox always starts in the state this field has at construction,
         * which is false.
         */
        private var isAgreedProtocol = false//登录页的用户协议是否已勾选且同意，false：未勾选或未同意
        /**
         * Wraps every overlay click, so repeated taps are handled through safeClick rather than
         * each tap navigating.
         */
        private val dcHelper by lazy { DoubleClickHandler() }
        private val delegate: UMVerifyHelper by lazy { helper.delegate }
        /**
         * Built once per page and bound to loginByWeChat. onComplete registers its success and
         * failure callbacks on it just before each request.
         */
        val weChatLoginProxy by lazy { ProxyFactory.createIdProxy<WeiChatLoginReq, LoginResult> { data -> API.AUTH.loginByWeChat(data) } }
        private val umShareAPI: UMShareAPI by lazy { UMShareAPI.get(context) }
        /**
         * Receives the result of getPlatformInfo started from the WeChat icon in the overlay.
         */
        private val umAuthListener: UMAuthListener by lazy {
            object : UMAuthListener {
                override fun onStart(platform: SHARE_MEDIA) {
                }

                override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
                    StyleHelper.hideProgress(activity)
                    ToastUtil.showShortToast(R.string.login_failed)
                    Logger.system("Login")?.i("微信登录失败:${t.message}", t)
                }

                override fun onComplete(
                    platform: SHARE_MEDIA,
                    action: Int,
                    data: MutableMap<String, String>
                ) {
                    // Both unionid and refreshToken are required. If either is null or blank, only
                    // a failure toast is shown and no request is sent.
                    val unionid = data["unionid"]
                    val refreshToken = data["refreshToken"]
                    if (unionid.isNullOrBlank() || refreshToken.isNullOrBlank()) {
                        StyleHelper.hideProgress(activity)
                        ToastUtil.showShortToast(R.string.login_failed)
                    } else {
                        StyleHelper.showProgress(activity, text = getString(R.string.login_verifying))
                        // On success the user is sent on with the WX sign-in type, and the
                        // authorization page is closed.
                        weChatLoginProxy.onSuccess { _, result ->
                            StyleHelper.hideProgress(activity)
                            Navigator.jumpByLoginSuccess(
                                activity ?: context, result.user, AppSignInType.WX, result.needSetLabel
                            )
                            helper.quitLoginPage()
                        }.onFailed { id, ex ->
                            StyleHelper.hideProgress(activity)
                            // The NoAccount error leads to the mobile-binding page, with the
                            // request id passed as extra. Any other error only shows a toast and
                            // leaves the authorization page open.
                            if (ex.errCode == LogicError.NoAccount.code) {
                                Navigator.jumpToBindAccountPage(
                                    activity ?: context, AccountType.Mobile, extra = id
                                )
                                helper.quitLoginPage()
                            } else ToastUtil.showErrorToast(ex.displayMessage)
                        }.request(
                            WeiChatLoginReq(
                                unionId = unionid,
                                refreshToken = refreshToken,
                                avatar = data["iconurl"],
                                wxNickName = data["name"],
                            )
                        )

                    }
                }


                override fun onCancel(platform: SHARE_MEDIA, action: Int) {
                    StyleHelper.hideProgress(activity)
                    ToastUtil.showShortToast(getString(R.string.login_canceled))
                }
            }
        }

        /**
         * The order matters. The background source must be ready before the page launch callback
         * attaches it to the player, and the UI and overlay config must be set before
         * getLoginToken shows the page. The listener is also installed before the request so no
         * callback is missed.
         */
        fun getLoginToken() {
            StyleHelper.showProgress(activity)
            helper.generateBgVideoSource()//准备背景资源
            configureUI()
            delegate.setAuthListener(object : UMTokenResultListener {
                override fun onTokenSuccess(ret: String) {
                    try {
                        val tokenRet = UMTokenRet.fromJson(ret)
                        // The player was created in startAuth, and prepare() is enough to start
                        // playback because playWhenReady is already true.
                        if (tokenRet.code == "600001") {//授权页拉起
                            helper.isLoginPageExistent = true
                            StyleHelper.hideProgress(activity)
                            helper.exoPlayer?.apply {
                                setMediaSource(helper.bgVideoSource!!)
                                prepare()
                            }
                            Log.i(TAG, "唤起授权页成功：$ret")
                        }
                        // The token goes to onToken, which exchanges it for a login through the
                        // backend.
                        if (tokenRet.code == "600000") {//成功获取token
                            onToken(tokenRet.token)
                            Log.i(TAG, "获取token成功")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        onToken(null)//切换短信验证登录
                    }
                    Logger.system(TAG)?.i("onTokenSuccess2: $ret")
                }

                override fun onTokenFailed(ret: String) {
                    StyleHelper.hideProgress(activity)
                    try {
                        val tokenRet = UMTokenRet.fromJson(ret)
                        // Every failure code except the one compared here sends the user to SMS
                        // login. For that code, the callback hides the progress, closes the page and logs.
                        if (tokenRet.code != "700000") {
                            onToken(null)//切换短信验证登录
                        } else {
                            helper.quitLoginPage()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        onToken(null)//切换短信验证登录
                    }
                    Logger.system(TAG)?.w("onTokenFailed: $ret")
                }
            })
            // The SDK gets up to 5000 ms to return a token.
            delegate.getLoginToken(context, 5000)
        }

        /**
         * 有token就请求接口，没token就跳转短信登录界面
         */
        private fun onToken(token: String?) {
            // If no activity is on top, nothing happens for either a token or null, and the page
            // stays open.
            activity?.let { topActivity ->
                if (token == null) {//切换短信验证登录
                    Navigator.jumpToAuthSMS(topActivity, router)
                    helper.quitLoginPage()
                } else {
                    // The router is handed to Router.setRouter before the request starts, and only
                    // when one was given to startAuth.
                    if (router != null) Router.setRouter(router)
                    // A new proxy is created for each token. On success it hides the SDK loading,
                    // navigates with the ONE_KEY type and closes the page. On failure it hides the
                    // loading and shows the error, leaving the page open so the user can try
                    // again.
                    ProxyFactory.createIdProxy<String, LoginResult> { data -> API.AUTH.loginByOneKey(data) }
                        .onSuccess { _, result ->
                            delegate.hideLoginLoading()
                            Navigator.jumpByLoginSuccess(
                                topActivity, result.user, AppSignInType.ONE_KEY, result.needSetLabel
                            )
                            helper.quitLoginPage()
                        }.onFailed { _, ex ->
                            delegate.hideLoginLoading()
                            ToastUtil.showErrorToast(ex.displayMessage)
                        }.request(token)
                }
            }
        }

        /**
         * 配置UI
         */
        private fun configureUI() {
            // Only registers configuration with the SDK. The views are created later, when the
            // page is shown, and onViewCreated below runs then.
            delegate.expandAuthPageCheckedScope(true)//扩大勾选框的点可点击范围
            delegate.keepAuthPageLandscapeFullScreen(true)//横屏时全屏幕展示授权页面
            /**
             * UI点击事件监听插件，页面点击事件包括按钮及页面点击事件回调
             */
            delegate.setUIClickListener { s, context, s2 ->
                if (s == "700003") {
                    // Only the JSON for the compared click code is parsed. A payload without
                    // isChecked counts as not agreed, which makes the WeChat icon refuse to log
                    // in.
                    val json = JSONObject(s2)
                    isAgreedProtocol = if (json.has("isChecked")) json.getBoolean("isChecked") else false
                }
                Logger.system(TAG)?.i("onUIClick：context=${context} | code=${s} | json=${s2}")
            }
            /**
             * UIKit授权页某些属性的配置代码
             */
            delegate.setAuthUIConfig(
                UMAuthUIConfig.Builder().run {
                    //授权页进场、退场动画
                    setAuthPageActIn(
                        "anim_translate_x100_x0_300", "anim_translate_x0_x100minus_300"
                    )
                    // Each pair names the enter and exit animation resources, used when the page
                    // opens and when it closes.
                    setAuthPageActOut(
                        "anim_translate_x100minus_x0_300", "anim_translate_x0_x100_300"
                    )

                    setStatusBarColor(Color.TRANSPARENT)//状态栏透明
                    setStatusBarHidden(false)//显示状态栏
                    setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)//状态栏全屏显示
                    setLightColor(false)//状态栏字体是否为浅色

                    //掩盖顶部导航栏
                    setNavHidden(true)

                    //一键登录授权页logo
                    setLogoHidden(false)
                    setLogoImgDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_pai_logo_one_key_auth)
                    )
                    setLogoWidth(80)
                    setLogoHeight(95)
                    setLogoOffsetY(90)

                    setSloganOffsetY_B(16)
                    setSloganTextSize(12)

                    setNumberSize(24)
                    setNumberColor(Color.WHITE)

                    //一键登录授权页 手机号显示y方向位置
                    setNumFieldOffsetY(215)
                    //一键登录授权页登录按钮y方向位置
                    setLogBtnOffsetY(305)
                    setLogBtnTextSize(18)
                    setLogBtnHeight(50)
                    // The button is 85% of the screen width, as computed by DeviceUtil.
                    setLogBtnWidth(DeviceUtil.getScreenWidth(context, 0.85f))
                    setLogBtnText(getString(R.string.one_key_login))
                    setLogBtnTextColor(Color.BLACK)
                    setLogBtnBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.selector_white_oval))

                    //隐藏“切换账户”按钮
                    setSwitchAccHidden(true)
                    //授权页隐私协议提示设置
                    setAppPrivacyOne("《用户协议》", EnvConfig.env.userAgreementUrl)
                    // Both documents use URLs chosen by the current EnvConfig.env, so switching
                    // environments also changes the protocol links.
                    setAppPrivacyTwo("《隐私政策》", EnvConfig.env.privacyPolicyUrl)
                    // The first color is used for the surrounding text and the second for the
                    // protocol names.
                    setAppPrivacyColor(Color.parseColor("#B2B4B8"), Color.WHITE)
                    setVendorPrivacyPrefix("《")//提示前缀
                    setVendorPrivacySuffix("》")//提示后缀
                    //授权页隐私协议提示对齐方式
                    setProtocolLayoutGravity(Gravity.START)
                    //授权页隐私协议y方向位置
                    setPrivacyOffsetY(460)
                    //授权页隐私协议checkbox默认状态
                    setPrivacyState(isAgreedProtocol)

                    // A custom image pair replaces the SDK's default checkbox images. The initial
                    // state comes from setPrivacyState(isAgreedProtocol).
                    setUncheckedImgDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.ic_checker_normal2
                        )
                    )
                    setCheckedImgDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.ic_checker_checked2
                        )
                    )

                    //设置授权页隐私协议由本应用内部网页打开
                    setProtocolAction("com.obrinor.eride.protocolWeb")
                    // Together with the protocol action above, this makes protocol links open
                    // through the app's own activity for that action instead of the SDK's web
                    // page.
                    setPackageName("com.obrinor.eride")
                    create()
                })
            // Adds the custom layout on top of the SDK page. All overlay buttons are wired in
            // onViewCreated.
            delegate.addAuthRegisterXmlConfig(
                UMAuthRegisterXmlConfig.Builder().run {
                    setLayout(R.layout.fragment_between, object : UMAbstractPnsViewDelegate() {
                        override fun onViewCreated(contentView: View) {
                            // This attaches whatever player exists when the view is created.
                            // startAuth creates one before getLoginToken, so the video can render
                            // once the page-launched code prepares it.
                            contentView.findViewById<StyledPlayerView>(R.id.pvVideoPlayer)
                                .player = helper.exoPlayer
                            // Shown and clickable only in debug builds, where it opens the
                            // environment switcher. It is hidden in release builds.
                            contentView.findViewById<View>(R.id.ivAppLogo).apply {
                                if (EnvConfig.IS_DEBUG) {
                                    setOnClickListener {
                                        dcHelper.safeClick(it) {
                                            StyleHelper.showEnvSwitcherDialog(activity!!)
                                        }
                                    }
                                }
                                visibility = if (EnvConfig.IS_DEBUG) View.VISIBLE else View.GONE
                            }
                            // The top margin equals the status-bar offset because the status bar
                            // is transparent and laid out fullscreen. Pressing back closes the
                            // page without navigating anywhere.
                            contentView.findViewById<View>(R.id.ivNavigationBack).apply {
                                //使导航栏紧贴状态栏
                                setMarginTop(StatusBarHelper.getStatusBarOffsetPx(context))
                                setOnClickListener {
                                    dcHelper.safeClick(it) {
                                        helper.quitLoginPage()
                                    }
                                }
                            }
                            // Falls back to the application context when no activity is on the
                            // stack, then closes the page.
                            contentView.findViewById<View>(R.id.btnExperience).setOnClickListener {
                                dcHelper.safeClick(it) {
                                    Navigator.jumpToExperiencePage(
                                        AppModule.stackTopActivity() ?: AppModule.context
                                    )
                                    helper.quitLoginPage()
                                }
                            }
                            // The page is closed even when no activity is available for the SMS
                            // jump.
                            contentView.findViewById<View>(R.id.btnSwitch).setOnClickListener {
                                dcHelper.safeClick(it) {
                                    activity?.let { topActivity ->
                                        Navigator.jumpToAuthSMS(topActivity, router)
                                    }
                                    helper.quitLoginPage()
                                }
                            }
                            // The checks run in order: protocol agreement, then WeChat installed,
                            // then progress is shown and the platform info is requested. Its
                            // result arrives in umAuthListener.onComplete, onError or onCancel.
                            contentView.findViewById<View>(R.id.ivWeChat).setOnClickListener {
                                dcHelper.safeClick(it) {
                                    if (isAgreedProtocol) {
                                        if (AppPackages.WX.isInstalled) {
                                            StyleHelper.showProgress(activity)
                                            activity?.let { topActivity ->
                                                umShareAPI.getPlatformInfo(
                                                    topActivity,
                                                    SHARE_MEDIA.WEIXIN,
                                                    umAuthListener
                                                )
                                            }
                                        } else ToastUtil.showErrorToast(R.string.not_install_wx_tip)
                                    } else {
                                        ToastUtil.showAlertToast(getString(R.string.checked_and_agreed_the_protocol_first))
                                    }
                                }
                            }
                        }
                    })
                    build()
                }
            )
        }
    }

    /**
     * Holds the process-wide singleton, built lazily with the application context. init() is
     * synchronized so concurrent callers configure the SDK one after another.
     */
    companion object {
        private const val TAG = "OneKeyAuthHelper"
        private const val defAuthBgPath = "asset:///video_auth_bg.mp4"
        private val instanceHolder by lazy { AuthHelper(AppModule.context) }
        fun getInstance() = instanceHolder

        @Synchronized
        fun init() {
            getInstance().init()
        }

        /**
         * 获取视频文件路径
         */
        private fun getBgVideoPath(): String {
            // Cached videos live in cacheDir/auth-video. If the folder is missing or empty, the
            // bundled asset URI is returned.
            val videoFolder = AppModule.context.cacheDir.absolutePath + File.separator + "auth-video"
            var videoPath = defAuthBgPath
            val files = File(videoFolder).listFiles()
            if (files != null && files.isNotEmpty()) {
                var newestTime = 0L
                var newestVideo: File? = null
                files.forEach {
                    try {
                        // The name up to its first dot is read as a Long. Names that parseLong
                        // maps to null are skipped and left on disk.
                        val fileName = it.name.split(".")[0]
                        val modifyTime = fileName.parseLong() ?: return@forEach
                        // Only the strictly largest value survives, and every other parsed file is
                        // deleted. Example: for 100.mp4, 300.mp4 and 200.mp4, 100 is deleted when
                        // 300 replaces it, 200 is deleted as not newer, and 300.mp4 is returned. A
                        // value of 0 or below never beats the starting 0, so that file is deleted.
                        // When two files have equal values, the one seen later is deleted.
                        if (modifyTime > newestTime) {
                            newestVideo?.delete()
                            newestVideo = it
                            newestTime = modifyTime
                        } else {
                            it.delete()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The asset default is kept when no file had a parsable positive value.
                newestVideo?.let { videoPath = it.absolutePath }
            }
            return videoPath
        }

        /**
         * 生成背景视频资源
         */
        fun generateBgVideoSource(context: Context, videoPath: String? = null): MediaSource {
            // Passing null triggers a fresh folder scan, which also deletes older cached files.
            val bgVideoPath = videoPath ?: getBgVideoPath()
            return ProgressiveMediaSource.Factory {
                DefaultDataSource(context, "exoplayer-codelab", false)
            }.createMediaSource(
                MediaItem.Builder().setUri(
                    if (Build.VERSION.SDK_INT < 24 && bgVideoPath.startsWith("/")) Uri.fromFile(
                        File(bgVideoPath)
                    )
                    else Uri.parse(bgVideoPath)
                ).build()
            )
        }
    }
}
