/*
 * Sets up the domain layer at startup. It installs the clock offset handler, then the database,
 * the application context and logging, and finally the language resources for the device's primary
 * locale.
 */
package com.obrinor.eride.domainimpl

import android.content.Context
import android.os.Build
import com.kelin.logger.LogOption
import com.obrinor.eride.data.cache.dp.AppDatabase
import com.obrinor.eride.data.core.Application
import com.obrinor.eride.domain.SysTimer
import com.obrinor.eride.domain.croe.language.R

object Domain {

    fun init(context: Context, developerName: String, isDebug: Boolean) {
        SysTimer.init(SysTimerDelegate())
        AppDatabase.init(context)
        Application.init(context)
        LogOption.init(developerName, isDebug)
        // API 24 and later take the first entry of the locale list. Older versions use the single
        // locale field.
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            context.resources.configuration.locale
        }
        R.initByLocale(locale)
    }
}
