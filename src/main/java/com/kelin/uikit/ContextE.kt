/*
 * Context-side extensions of the page framework: starting an activity from an Intent, and strings
 * and colours read with the application context.
 */
package com.kelin.uikit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * 用[context]启动当前Intent对应的页面，[context]不是Activity时以新任务启动。
 */
fun Intent.start(context: Context, options: Bundle? = null) {
    // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
    // Activity, such as the application context. An Activity context starts the page in its own
    // task.
    if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(this, options)
}

/**
 * The extension above compiles to a static start(Intent, Context, Bundle). This wrapper has the
 * same JVM signature, so it needs its own JVM name.
 */
@JvmName("startOf")
fun start(intent: Intent, context: Context, options: Bundle? = null) = intent.start(context, options)

/**
 * Without format arguments the plain getString is used, so a '%' in the text is left as is. Every
 * read goes through UIKit.getContext(), which throws IllegalStateException before UIKit.init.
 */
fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String =
    if (formatArgs.isEmpty()) UIKit.getContext().getString(resId) else UIKit.getContext().getString(resId, *formatArgs)

/**
 * 任意对象中读取字符串资源，与[getString]相同。
 */
fun Any.getString(@StringRes resId: Int, vararg formatArgs: Any?): String =
    if (formatArgs.isEmpty()) UIKit.getContext().getString(resId) else UIKit.getContext().getString(resId, *formatArgs)

/**
 * ContextCompat picks the theme-aware or the older lookup by API level. Like getString, this
 * throws before UIKit.init.
 */
fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(UIKit.getContext(), resId)
