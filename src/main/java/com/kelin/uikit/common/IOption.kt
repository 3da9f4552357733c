/*
 * Helpers that carry navigation arguments between Intents and Fragments under fixed extra keys,
 * plus account-gated execution and Router configuration. Each Intent setter writes one key, and
 * the matching Intent or Fragment getters read that same key, so the key strings must match on
 * both sides. Fragment readers come in two forms: get variants return null when the value is
 * absent, and require variants fall back to a default or throw. Serializable and Parcelable reads
 * use the typed Bundle API from TIRAMISU on and the deprecated cast-based API before it.
 */
package com.kelin.uikit.common

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import com.kelin.router.EmptyRouter
import com.kelin.router.HomeTab
import com.kelin.router.Router
import com.kelin.router.RouterFactory
import java.io.Serializable

/**
 * 扩展一个判断，当账号已登录的时候，执行指定代码
 */
fun AccountDetector.justLoggedIn(context: Context, block: () -> Unit) {
    // block runs only when afterLogin reports a logged-in account; otherwise it is skipped.
    afterLogin(context) { isLoggedIn ->
        if (isLoggedIn) {
            block.invoke()
        } else {
            Router.getCurrentHostTab()
        }
    }
}

/**
 * 扩展一个判断，当账号可用的时候，执行指定代码
 */
fun AccountDetector.justAvailable(context: Context, block: () -> Unit) {
    // Only isValidUser decides here; the isLoggedIn flag from afterAvailable is ignored.
    afterAvailable(context) { isLoggedIn, isValidUser ->
        if (isValidUser) {
            block.invoke()
        } else {
            Router.getCurrentHostTab()
        }
    }
}

/**
 * 配置Router，传入的router可以是Router子类、HomeTab枚举或者RouterFactory，
 * 将传入的router转为所需的类型，然后通过标准的API来设置。
 */
fun Router.Companion.setRouter(router: Any?) {
    // No branch matches Unit, so it leaves the current configuration untouched, while null or any
    // unrecognized type clears it: setRouter(Unit) does nothing, but setRouter("x") ends in
    // setRouter(null).
    when (router) {
        is Router -> {
            //Router就是最终配置的对象，不需要多余处理。
            this@setRouter.setRouter(router)
        }
        is HomeTab -> {
            //HomeTab包装成EmptyRouter后设置
            this@setRouter.setRouter(EmptyRouter(router))
        }
        is RouterFactory -> {
            //配置的是Router的创建工厂
            this@setRouter.setRouter(router, false, null)
        }
        else -> {
            //除Unit外的其他类型，直接设置为null
            if (router !is Unit) {
                this@setRouter.setRouter(null)
            }
        }
    }
}

/**
 * 配置传递的参数
 */
fun IOption.setArg(block: Intent.() -> Unit) {
    // block runs with the option's intent as receiver, so setArgLong and the other Intent setters
    // below can be called directly inside it.
    intent.block()
}

/**
 * 传递Long类型的参数
 */
fun Intent.setArgLong(value: Long) {
    putExtra("key_navigation_argument_id", value)
}

/**
 * 获取Long类型的参数
 */
fun Intent.getArgLong(): Long = getLongExtra("key_navigation_argument_id", 0)

/**
 * 获取Long类型的参数
 */
fun Fragment.getArgLong(defValue: Long = 0L): Long? = arguments?.getLong("key_navigation_argument_id", defValue)

/**
 * 返回Long类型的参数，如果不存在，就使用指定的默认值。
 */
fun Fragment.requireArgLong(defValue: Long = 0L): Long = getArgLong(defValue) ?: defValue

/**
 * 传递Boolean类型的参数
 */
fun Intent.setArgBoolean(value: Boolean) {
    putExtra("key_navigation_argument_boolean", value)
}

/**
 * 获取Boolean类型的参数
 */
fun Intent.getArgBoolean(): Boolean = getBooleanExtra("key_navigation_argument_boolean", false)

/**
 * 获取Boolean类型的参数
 */
fun Fragment.requireArgBoolean(): Boolean = arguments?.getBoolean("key_navigation_argument_boolean", false) ?: false

/**
 * 传递字符串参数
 */
fun Intent.setArgString(value: String?) {
    putExtra("key_navigation_argument_string", value)
}

/**
 * 获取字符串参数
 */
fun Intent.getArgString(): String? = getStringExtra("key_navigation_argument_string")

/**
 * 获取字符串参数
 */
fun Fragment.getArgString(): String? {
    val bundle = arguments
    if (bundle != null) {
        // Missing arguments, a missing key and a blank value all yield null: "  " returns null,
        // while "a" returns "a".
        bundle.getString("key_navigation_argument_string", "")?.let {
            if (it.isNotBlank()) return it
        }
    }
    return null
}

/**
 * 获取字符串参数
 */
fun Fragment.requireArgString(): String = arguments?.getString("key_navigation_argument_string", "") ?: ""

/**
 * 传递第一个参数，类型必须为可序列化的对象，如果不是可序列化的对象，
 * 需要传递json字符串，或者自行实现序列化和反序列化方式
 */
fun Intent.setArgData(value: Serializable?) {
    putExtra("key_navigation_argument_data", value)
}

/**
 * 获取第一个参数
 */
inline fun <reified T : Serializable> Fragment.requireArgData(): T =
    (arguments?.let {
        // From TIRAMISU on the class-checked getter is used; earlier releases use the untyped
        // getter with as? T, so a value of another type becomes null and requireArgData throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            it.getSerializable("key_navigation_argument_data", T::class.java)
        } else {
            @Suppress("DEPRECATION")
            it.getSerializable("key_navigation_argument_data") as? T
        }
    } ?: throw NullPointerException("The argData must not be null!"))

/**
 * 获取第一个参数
 */
inline fun <reified T : Serializable> Fragment.getArgData(): T? =
    arguments?.let {
        // Returns null when arguments are missing, when the key is absent or, before TIRAMISU,
        // when the stored value is not a T.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            it.getSerializable("key_navigation_argument_data", T::class.java)
        } else {
            @Suppress("DEPRECATION")
            it.getSerializable("key_navigation_argument_data") as? T
        }
    }

/**
 * 传递第二个参数，类型必须为可序列化的对象，如果不是可序列化的对象，
 * 需要传递json字符串，或者自行实现序列化和反序列化方式
 */
fun Intent.setArgData2(value: Serializable?) {
    putExtra("key_navigation_argument_data_2", value)
}

/**
 * 获取第二个参数
 */
inline fun <reified T : Serializable> Fragment.requireArgData2(): T =
    (arguments?.let {
        // Same lookup as requireArgData but on the second data key, so the two Serializable
        // arguments never overwrite each other.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            it.getSerializable("key_navigation_argument_data_2", T::class.java)
        } else {
            @Suppress("DEPRECATION")
            it.getSerializable("key_navigation_argument_data_2") as? T
        }
    } ?: throw NullPointerException("The argData must not be null!"))

/**
 * 获取第二个参数
 */
inline fun <reified T : Serializable> Fragment.getArgData2(): T? =
    arguments?.let {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            it.getSerializable("key_navigation_argument_data_2", T::class.java)
        } else {
            @Suppress("DEPRECATION")
            it.getSerializable("key_navigation_argument_data_2") as? T
        }
    }

/**
 * 传递第3个参数，类型必须为Parcelable
 */
fun Intent.setArgParcelable(value: Parcelable?) {
    putExtra("key_navigation_argument_parcelable", value)
}

/**
 * 获取第3个参数，需要自行强转为合适的类型
 */
fun Intent.getArgParcelable(): Parcelable? {
    // IntentCompat picks the right getter for each release; the result is typed only as
    // Parcelable, so callers cast it.
    return IntentCompat.getParcelableExtra(this, "key_navigation_argument_parcelable", Parcelable::class.java)
}

/**
 * 获取第3个参数
 */
inline fun <reified T : Parcelable> Fragment.requireArgParcelable(): T =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The elvis at the end applies to the whole if expression, so null arguments or a missing
        // value on either branch throw.
        arguments?.getParcelable("key_navigation_argument_parcelable", T::class.java)
    } else {
        @Suppress("DEPRECATION")
        arguments?.getParcelable<T>("key_navigation_argument_parcelable")
    } ?: throw NullPointerException("The argData must not be null!")

/**
 * 获取第3个参数
 */
inline fun <reified T : Parcelable> Fragment.getArgParcelable(): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arguments?.getParcelable("key_navigation_argument_parcelable", T::class.java)
    } else {
        @Suppress("DEPRECATION")
        arguments?.getParcelable<T>("key_navigation_argument_parcelable")
    }

/**
 * Intent-side reader for the same key that requireArgData and getArgData read from Fragment
 * arguments; it is visible only inside the module.
 */
internal fun Intent.getArgData(): Serializable? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra("key_navigation_argument_data", Serializable::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializableExtra("key_navigation_argument_data") as? Serializable
    }

/**
 * Counterpart of getArgData for the second data key.
 */
internal fun Intent.getArgData2(): Serializable? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra("key_navigation_argument_data_2", Serializable::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializableExtra("key_navigation_argument_data_2") as? Serializable
    }
