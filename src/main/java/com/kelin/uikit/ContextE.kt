/*
 * Context-side extensions of the page framework: starting an activity from an Intent.
 */
package com.kelin.uikit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * 用[context]启动当前Intent对应的页面，[context]不是Activity时以新任务启动。
 */
fun Intent.start(context: Context, options: Bundle? = null) {
    if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(this, options)
}
