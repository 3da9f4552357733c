/*
 * Receives deep-link and shortcut intents, turns them into a router jump, and always finishes
 * itself. For an accepted scheme and host, the page name comes from the "args" query value parsed
 * as JSON, or else from a plain "page" parameter. PathRouter.from turns the page name and argument
 * map into a router factory. Other intents are checked as shortcut actions. When MainActivity is
 * not running, Splash is started.
 */
package com.obrinor.eride

import android.content.Intent
import android.os.Bundle
import android.view.Window
import com.kelin.logger.Logger
import com.kelin.router.Router
import com.kelin.router.RouterFactory
import com.kelin.uikit.BasicActivity
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.carmanager.channels.FileGattTransmitter
import com.obrinor.eride.domain.isIn
import com.obrinor.eride.model.ShortcutAction
import com.obrinor.eride.router.PathRouter
import com.obrinor.eride.ui.main.MainActivity
import com.obrinor.eride.ui.splash.Splash
import com.obrinor.eride.util.toMap
import org.json.JSONObject

class SchemeHandlerActivity : BasicActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        parseSchemeIntent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes parseSchemeIntent read the new intent rather than the one that first
        // created the activity.
        setIntent(intent)
        parseSchemeIntent()
    }

    private fun parseSchemeIntent() {
        // While FileGattTransmitter reports a transfer, the intent is ignored and the activity
        // only finishes.
        if (!FileGattTransmitter.isTransmitting)
            with(intent) {
                val scheme = this.scheme
                val host = data?.host
                Logger.system("Scheme")?.apply {
                    i("action=$action|scheme=$scheme")
                }
                val envSetting = EnvConfig.env
                // Both must match: the scheme must be https or the configured protocol, and the
                // host one of the listed hosts.
                if (scheme isIn arrayOf("https", envSetting.SCHEME_PROTOCOL)
                    &&
                    host isIn arrayOf(
                        envSetting.SCHEME_HOST,
                        envSetting.SCHEME_HOST_YYB,
                        "scheme-host.example"
                    )
                ) {
                    try {
                        data?.also { data ->
                            Logger.system("Scheme")?.apply {
                                i("收到Scheme数据：${scheme}://${host}?${data.queryParameterNames?.joinToString("&") { "$it=${data.getQueryParameter(it)}" }}")
                            }
                            // A non-blank "args" value wins. If that JSON lacks "page", the let
                            // still yields Unit, so the "page" fallback does not run. Only a
                            // missing or blank args uses ?page=, and then every query parameter
                            // becomes an argument; for example, ?page=Home gives {page=Home}.
                            data.getQueryParameter("args")?.takeIf { it.isNotBlank() }?.let {
                                val jObj = JSONObject(it)
                                if (jObj.has("page")) {
                                    val page = jObj.getString("page")
                                    setRouter(PathRouter.from(page, jObj.toMap()))
                                }
                            } ?: data.getQueryParameter("page")?.also { page ->
                                data.queryParameterNames.associateWith { name ->
                                    data.getQueryParameter(name).orEmpty()
                                }.also {
                                    setRouter(PathRouter.from(page, it))
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Malformed JSON lands here. It is printed, and the Splash check below
                        // still runs.
                        e.printStackTrace()
                    }
                    if (AppModule.findActivityByClass(MainActivity::class.java) == null) {
                        startActivity(Intent(this@SchemeHandlerActivity, Splash::class.java))
                    }
                } else {
                    // The shortcut action routes itself: it jumps now when MainActivity runs, or
                    // is kept for MainActivity, which Splash then opens.
                    ShortcutAction.checkShortcutAction(intent)
                    if (AppModule.findActivityByClass(MainActivity::class.java) == null) {
                        startActivity(Intent(this@SchemeHandlerActivity, Splash::class.java))
                    }
                }
            }
        // Runs on every path, including ignored and unmatched intents.
        finish()
    }

    private fun setRouter(routerFactory: RouterFactory) {
        // The second argument tells whether MainActivity already exists; the third is the activity
        // at the top of the stack.
        Router.setRouter(
            routerFactory,
            AppModule.findActivityByClass(MainActivity::class.java) != null,
            AppModule.stackTopActivity(),
        )
    }
}
