package com.obrinor.eride

import android.content.Context
import com.obrinor.eride.core.proxy.API

/**
 * The environments the app can talk to and the one in use. Every environment points at the
 * replacement backend on this machine: 127.0.0.1, on the port named by the Java system property
 * `eride.backend.port` (18080 when it is not set).
 */
object EnvConfig {

    /** A debug build: this Maven build has no debug variant, so the system property `eride.debug=true` stands for one. */
    val IS_DEBUG: Boolean
        get() = System.getProperty("eride.debug") == "true"

    val IS_RELEASE: Boolean
        get() = envType == Type.RELEASE

    private const val SP_NAME = "eride_env_config"
    private const val KEY_ENV_TYPE = "key_env_type"

    private var context: Context? = null

    private var currentType: Type = Type.RELEASE

    val envType: Type
        get() = currentType

    @get:JvmName("currentEnv")
    val env: Env
        get() = currentType.env

    fun getEnv(): Env = env

    /** Restores the environment chosen last time. */
    fun init(context: Context) {
        this.context = context.applicationContext
        val name = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(KEY_ENV_TYPE, null)
        currentType = Type.entries.firstOrNull { it.name == name } ?: Type.RELEASE
    }

    fun setEnvType(type: Type) {
        currentType = type
        context?.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)?.edit()?.putString(KEY_ENV_TYPE, type.name)?.apply()
    }

    /** Switches the environment and drops the repositories built for the old one. */
    fun changeEnv(type: Type) {
        setEnvType(type)
        API.clear()
    }

    enum class Type(val alias: String) {
        DEV("开发"),
        TEST("测试"),
        RELEASE("正式"),
        PREPARE("预发布");

        val env: Env by lazy { Env(localBackend()) }
    }

    private fun localBackend(): String = "127.0.0.1:" + System.getProperty("eride.backend.port", "18080")

    /** The settings of one environment. */
    class Env(host: String) {
        val API_BASE_URL = "http://$host/"
        val WS_URL = "ws://$host/ws"
        val WEB_HOST = "http://$host"
        val WEB_BASE_URL = "http://$host"
        val USER_AGREEMENT_URL = "$WEB_BASE_URL/agreement/user.html"
        val PRIVACY_POLICY_URL = "$WEB_BASE_URL/agreement/privacy.html"
        val userAgreementUrl: String get() = USER_AGREEMENT_URL
        val privacyPolicyUrl: String get() = PRIVACY_POLICY_URL
        val CUSTOMER_SERVICE_NUMBER = "400-000-0000"
        val USER_TAG = "eride_user"
        val SCHEME_PROTOCOL = "eride"
        val SCHEME_HOST = "open.eride.local"
        val SCHEME_HOST_YYB = "yyb.eride.local"

        // Keys of the share, statistics, sign-in and mini-program SDKs, which only get stand-ins here.
        val WX_APP_ID = ""
        val WX_APP_SECRET = ""
        val UM_APP_KEY = ""
        val UM_AUTH_APPSECRET = ""
        val BAI_DU_APP_KEY = ""
        val MINIPTOGRAM_TYPE = 0
    }
}
