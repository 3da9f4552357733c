/*
 * Extension helpers shared across the app's screens. They build shared-element transition bundles,
 * format account strings, walk a ViewGroup's children, copy to the clipboard, color text, read
 * resources through AppModule.context, turn an ApiJumper into a Navigator call and launch
 * activities that report a result. findActivity unwraps ContextWrapper layers down to an Activity.
 * The shared-element helper and both afterNotDestroyed guards depend on it, so a context with no
 * Activity behind it produces null or skips the callback. Each startForResult overload without
 * options passes null options to the overload of the same callback shape that calls
 * OkActivityResult.
 */
package com.obrinor.eride.util

import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat

import com.kelin.okpermission.OkActivityResult
import com.kelin.uikit.BasicActivity
import com.obrinor.eride.Navigator
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.anyToBoolean
import com.obrinor.eride.domain.croe.AppFlavors
import com.obrinor.eride.domain.anyToLong
import com.obrinor.eride.domain.model.ApiJumper
import com.obrinor.eride.domain.model.isVideoUrl
import com.obrinor.eride.domain.typemodel.JumpType
import com.obrinor.eride.domain.typemodel.PostType
import com.obrinor.eride.ui.main.Tabs

import org.json.JSONObject

/**
 * 获取共享元素动画的ActivityOptions构造参数。
 *
 * @receiver View?
 * @return Bundle?
 */
fun View?.getShareElementOptions(@StringRes transitionName: Int): Bundle? = getShareElementOptions(getString(transitionName))

/**
 * 获取共享元素动画的ActivityOptions构造参数。
 *
 * @param transitionName String?
 * @receiver View?
 * @return Bundle?
 */
fun View?.getShareElementOptions(transitionName: String? = null): Bundle? {
    // A null receiver or a view that is not VISIBLE yields null, so the caller starts the screen
    // without a scene transition.
    return this?.takeIf { it.visibility == View.VISIBLE }?.let { view ->
        if (transitionName != null) view.transitionName = transitionName
        // With no name passed, any transitionName already on the view is used. A null or blank
        // name returns null because the scene transition pairs the view by that name.
        if (!view.transitionName.isNullOrBlank()) {
            (view.context.findActivity() as? BasicActivity)?.apply {
                setUseDefaultTransition(false)
                // These window flags let enter and return transitions overlap and draw shared
                // elements in the overlay.
                window.allowEnterTransitionOverlap = true
                window.allowReturnTransitionOverlap = true
                window.sharedElementsUseOverlay = true
            }
            // An Activity must be found behind the view's context here; wrapper layers are
            // unwrapped first.
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                view.context.findActivity() as Activity,
                view,
                view.transitionName
            ).toBundle()
        } else
            null
    }
}

/**
 * 格式化（Mobile格式）
 * @receiver String
 * @return String
 */
val String.formatToMobile: String
    get() = if (length >= 11) {
        // For example, "13812345678" becomes "138 1234 5678". Characters past index 11 are
        // dropped, and strings shorter than 11 are returned unchanged.
        this.subSequence(0, 3).toString() + " " +
                this.subSequence(3, 7).toString() + " " +
                this.subSequence(7, 11).toString()
    } else this

/** A phone number in China and an email address elsewhere: only a phone number is split for reading. */
fun String.formatToAccount(): String = if (AppFlavors.isChinaFlavor()) formatToMobile else this

/**
 * childCount is read once before the loop, so the bound does not follow children added or removed
 * inside the callback.
 */
fun <V> ViewGroup.eachChild(each: (V) -> Unit) {
    val count: Int = childCount
    for (i in 0 until count) {
        @Suppress("UNCHECKED_CAST")
        each.invoke(getChildAt(i) as V)
    }
}

/**
 * The index handed to each is the absolute child position, counted from start. A start at or
 * beyond childCount runs nothing.
 */
fun <V> ViewGroup.eachChildIndex(start: Int = 0, each: (Int, V) -> Unit) {
    val count: Int = childCount
    for (i in start until count) {
        @Suppress("UNCHECKED_CAST")
        each.invoke(i, getChildAt(i) as V)
    }
}

/**
 * 复制String到剪切板。
 * @receiver String
 * @param context Context
 */
fun String.copy(context: Context) = (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.run {
    // Gives true once the clip is set. The elvis below gives false when no ClipboardManager is
    // returned.
    setPrimaryClip(ClipData.newPlainText("Label", this@copy))
    true
} ?: false

/**
 * 转换String类型至ColorSpan。
 * @param color Int
 * @receiver String
 * @return CharSequence
 */
fun String.toColorSpan(color: Int): CharSequence = SpannableString(this).apply {
    // The span covers the whole string. SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at
    // either edge uncolored.
    setSpan(
        ForegroundColorSpan(color),
        0,
        length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

/**
 * 获取String。
 * @receiver Dialog
 * @param stringResId Int
 * @param formatArgs Array<out [@kotlin.ParameterName] Any>
 * @return String
 */
fun Dialog.getString(@StringRes stringResId: Int, vararg formatArgs: Any): String = context.run {
    // With no format args the raw string is returned, so any format specifiers in it stay
    // unexpanded.
    if (formatArgs.isEmpty())
        resources.getString(stringResId)
    else
        resources.getString(stringResId, *formatArgs)
}

/**
 * The receiver is ignored and lookup goes through AppModule.context, so this works from any
 * object, even null. The Int-based getShareElementOptions overload relies on it.
 */
fun Any?.getString(@StringRes stringResId: Int, vararg formatArgs: Any): String = AppModule.context.resources.run {
    if (formatArgs.isEmpty())
        getString(stringResId)
    else
        getString(stringResId, *formatArgs)
}

/**
 * 获取Color。
 * @receiver Any?
 * @param color Int
 * @return Int
 */
fun Any?.getColor(@ColorRes color: Int) = ContextCompat.getColor(AppModule.context, color)

/**
 * 跳转。
 * @receiver ApiJumper
 * @param context Context
 */
fun ApiJumper.startJump(context: Context, imageUrl: String? = null) {
    // Each branch reads its own keys from extras. A missing or unconvertible required value makes
    // that branch do nothing, and jump types not listed here are ignored.
    when(jumpType) {
        JumpType.COMMODITY -> {
            extras?.let { map ->
                val id = map["id"].anyToLong()
                // Only an option that converts to true opens the optional page. An absent option
                // leads to the commodity detail page.
                val option = map["option"]?.anyToBoolean() == true
                if (id != null) {
                    if (option)
                        Navigator.jumpToCarOptionalPage(context, id)
                    else
                        Navigator.jumpToCommodityDetailPage(context, id)
                }
            }
        }
        JumpType.POST -> {
            val id = extras?.get("id")?.anyToLong()
            // An unknown code gives null from codeOfOrNull, which stops the jump along with a
            // missing id.
            val type = extras?.get("type")?.toString()?.run { PostType.codeOfOrNull(this) }
            if (id != null && type != null) {
                if (type == PostType.NEWS) {
                    Navigator.jumpToNewsPostDetailPage(context, id)
                } else {
                    Navigator.jumpToNormalPostDetailPage(context, id)
                }
            }
        }
        JumpType.GAMBIT -> {
            val id = extras?.get("id")?.toString()
            val name = extras?.get("name")?.toString()
            if (id != null) {
                // The id is passed as text, not parsed, and a missing name becomes an empty
                // string.
                Navigator.jumpToPostListByGambit(context, id, name?: "")
            }
        }
        JumpType.WEB -> {
            val url = extras?.get("url")?.toString()
            if (!url.isNullOrBlank()) {
                // A null or blank url is skipped.
                Navigator.jumpToCommonWeb(context, url, "", "", null, false, true)
            }
        }
        JumpType.TEST_DRIVE -> {
            // Unlike the other branches, this one navigates even without an id, passing null
            // together with Tabs.UGC.
            Navigator.jumpToTestDriveApplyPage(context, Tabs.UGC, extras?.get("id")?.anyToLong())
        }
        JumpType.IMAGE_PREVIEW -> {
            // This branch uses the imageUrl parameter rather than extras. Video URLs go to the
            // player and everything else goes to the photo or file viewer.
            if (imageUrl != null) {
                if (imageUrl.isVideoUrl()) {
                    Navigator.playVideo(context, imageUrl)
                } else {
                    Navigator.jumpToPhotoOrFileViewPage(context, imageUrl)
                }
            }
        }
        else -> Unit
    }
}

/**
 * 动画结束后的回调（简略）
 *
 * @param onEnd (Animator) -> Unit
 * @receiver Animator
 */
fun Animator.doAfterEnd(onEnd: (Animator) -> Unit) = addListener(object : Animator.AnimatorListener {
    // Android calls onAnimationEnd after onAnimationCancel as well, so onEnd also runs for a
    // cancelled animation. The listener is never removed.
    override fun onAnimationEnd(animation: Animator) = onEnd(animation)
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationStart(animation: Animator) = Unit
})

/**
 * Only top-level entries are copied. Nested JSONObject and JSONArray values keep their JSON types,
 * and JSONObject.NULL is stored as that sentinel.
 */
fun JSONObject.toMap(): Map<String, Any> = HashMap<String, Any>().also { map ->
    val iterator: Iterator<String> = this.keys()
    while (iterator.hasNext()) {
        val key: String = iterator.next()
        val value: Any = this.get(key)
        map.put(key, value)
    }
}

/**
 * Runs success only when an Activity is found behind this context and it is neither finishing nor
 * destroyed, and passes that Activity rather than the receiver.
 */
fun Context.afterNotDestroyed(success: (Context) -> Unit) {
    val activity = this.findActivity()
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        success.invoke(activity)
    }
}

/**
 * Unlike the Context version, the block runs with the view itself as receiver, not the Activity.
 */
fun <V : View> V.afterNotDestroyed(success: V.() -> Unit) {
    (this.context.findActivity())?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
        success.invoke(this)
    }
}

/**
 * Recurses through baseContext. A context that is neither an Activity nor a ContextWrapper ends
 * the search with null.
 */
fun Context.findActivity(): Activity? {
    return when (val context = this) {
        is Activity     -> context
        is ContextWrapper -> context.baseContext.findActivity()
        else           -> null
    }
}

/**
 * 获取ActivityResult任务完成后结果。
 *
 * @param onResult (Int, D?) -> Unit 结果回调
 */
fun <D> Intent.startForResult(
    context: Activity,
    onResult: (resultCode: Int, data: D?) -> Unit,
) {
    // Delegates with null options, so no ActivityOptions bundle is passed to the launch.
    startForResult(context, null, onResult)
}

/**
 * 获取ActivityResult任务完成后结果。
 *
 * @param onResult (Int, D?) -> Unit 结果回调
 */
fun <D> Intent.startForResult(
    context: Activity,
    options: Bundle?,
    onResult: (resultCode: Int, data: D?) -> Unit,
) {
    OkActivityResult.startActivity(context, this, options, onResult)
}

/**
 * 获取ActivityResult任务完成后结果。
 *
 * @param onResult (Int) -> Unit 结果回调
 */
fun Intent.startForResult(
    context: Activity,
    onResult: (resultCode: Int) -> Unit,
) {
    // Same delegation for callers that need only the result code.
    startForResult(context, null, onResult)
}

/**
 * 获取ActivityResult任务完成后结果。
 *
 * @param onResult (Int) -> Unit 结果回调
 */
fun Intent.startForResult(
    context: Activity,
    options: Bundle?,
    onResult: (resultCode: Int) -> Unit,
) {
    OkActivityResult.startActivity(context, this, options, onResult)
}
