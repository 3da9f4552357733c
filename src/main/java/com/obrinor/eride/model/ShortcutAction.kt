/*
 * Defines the app's launcher shortcuts and handles them when they are tapped. Each constant builds
 * a ShortcutInfo whose intent opens NotificationClickActivity with the constant's id as an extra.
 * checkShortcutAction later reads that extra from an incoming intent, finds the constant in
 * availableActions, and hands it to Router through a ShortcutRouterFactory, along with whether a
 * MainActivity already exists and the top activity.
 */
package com.obrinor.eride.model

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon
import com.kelin.logger.Logger
import com.kelin.router.Router
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.push.NotificationClickActivity
import com.obrinor.eride.router.base.ShortcutRouterFactory
import com.obrinor.eride.ui.main.MainActivity

/**
 * 所有快捷的动作
 */
enum class ShortcutAction(
    private val id: String,
    private val shortLabel: Int,
    private val longLabel: Int,
    private val icon: Int
) : ShortcutInfoFactory {
    /**
     * Short and long labels share one string resource in both constants.
     */
    CAR_LOCK("carLock", R.string.lock_the_car_shortcut, R.string.lock_the_car_shortcut, R.drawable.ic_lock_shortcut),
    CAR_UNLOCK("carUnlock", R.string.unlock_shortcut, R.string.unlock_shortcut, R.drawable.ic_unlock_shortcut);

    override fun createShortcutInfo(context: Context): ShortcutInfo {
        val builder = ShortcutInfo.Builder(context, id)
                .setShortLabel(context.resources.getString(shortLabel))
                .setLongLabel(context.resources.getString(longLabel))
                .setIcon(Icon.createWithResource(context, icon))
        val intent = Intent(context, NotificationClickActivity::class.java)
        intent.action = Intent.ACTION_VIEW
        // This id is the only key checkShortcutAction matches on, so ids must stay unique and
        // unchanged.
        intent.putExtra(KEY_SHORTCUT_ACTION, id)
        return builder.setIntent(intent)
            .build()
    }

    companion object {
        private const val KEY_SHORTCUT_ACTION = "key_shortcut_action"
        fun availableActions() = listOf<ShortcutAction>(CAR_LOCK, CAR_UNLOCK)
        fun checkShortcutAction(intent: Intent) {
            // Intents without the extra, such as normal launches, return here with no effect.
            val shortcutAction = intent.getStringExtra(KEY_SHORTCUT_ACTION) ?: return
            Logger.system()?.i("ShortcutAction:${shortcutAction}")
            // An id that matches no constant gives null, and the routing below is skipped.
            val createFrom = ShortcutAction.availableActions().find {
                it.id == shortcutAction
            }
            createFrom?.let {
                // Passed to Router so it can tell a cold start from an app already showing its
                // main screen.
                val hasCreateMainActivity = AppModule.findActivityByClass(MainActivity::class.java) != null
                val context = AppModule.stackTopActivity()
                Router.setRouter(
                    ShortcutRouterFactory(it), hasCreateMainActivity,
                    context
                )
            }
        }

    }
}
