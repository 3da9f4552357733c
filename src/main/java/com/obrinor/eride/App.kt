/*
 * Application entry point that pins the app locale and runs one-time startup. attachBaseContext
 * swaps in a context whose configuration carries the flavor's default locale. onCreate then sets
 * up logging, environment config, a global RxJava error handler, the app module, the photo
 * selector, the APK updater and dynamic launcher shortcuts.
 */
package com.obrinor.eride

import android.app.Application
import android.content.Context
import android.content.pm.ShortcutManager
import android.os.Build
import android.os.LocaleList
import android.webkit.WebView
import com.kelin.apkUpdater.ApkUpdater
import com.kelin.logger.LogOption
import com.kelin.photoselector.PhotoSelector
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.croe.AppFlavors
import com.obrinor.eride.model.ShortcutAction
import com.obrinor.eride.util.default
import io.reactivex.plugins.RxJavaPlugins
import java.util.Locale

/**
 *  description ： Application
 */
class App : Application() {
    /**
     * Guards onCreate so its setup body runs at most once per App instance.
     */
    private var hasCreated = false

    override fun attachBaseContext(base: Context?) {
        // A null base is passed through unchanged; otherwise the locale is applied to the JVM
        // default and to the configuration before a configuration context is created from it.
        val context = if (base == null) {
            base
        } else {
            val resources = base.resources
            val configuration = resources.configuration
            val appLocale = AppFlavors.default.locale
            Locale.setDefault(appLocale)
            configuration.setLocale(appLocale)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24 resources resolve against the locale list, so it is set to hold only
                // the app locale.
                configuration.setLocales(LocaleList(appLocale))
            }
            base.createConfigurationContext(configuration)
        }
        super.attachBaseContext(context)
    }

    override fun onCreate() {
        super.onCreate()
        if (!hasCreated) {
            hasCreated = true
            try {
                // Any exception from creating and destroying this WebView is printed and startup
                // continues.
                WebView(this).destroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            LogOption.init("kelin", EnvConfig.IS_DEBUG)
            EnvConfig.init(this)

            // 统一设置RxJava的错误回调处理
            RxJavaPlugins.setErrorHandler { it.printStackTrace() }

            // Runs after the RxJava error handler is installed, so undeliverable Rx errors from
            // here on are printed instead of rethrown.
            AppModule.init(this)

            // 初始化图片选择器
            PhotoSelector.init(this, "${packageName}.fileProvider", true)
            // 初始化应用更新器
            ApkUpdater.init(this, "$packageName.fileProvider")

            // 初始化动态快捷方式
            initShortcuts()
        }
    }


    /**
     * 初始化快捷方式
     */
    private fun initShortcuts() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // ShortcutManager exists from API 25, hence the N_MR1 check; the setter replaces every
            // dynamic shortcut with one per available action.
            getSystemService(ShortcutManager::class.java)?.run {
                dynamicShortcuts = ShortcutAction.availableActions().map { it.createShortcutInfo(this@App) }
            }
        }
    }

}
