/*
 * Lets callers create and show a StyleDialog subclass in one call, naming only its type. Each
 * function builds the instance through its no-argument constructor by reflection. It can attach a
 * Bundle of arguments before calling show or showNow. It then returns the instance so the caller
 * can keep a reference.
 */
@file:JvmName("StyleDialogKt")

package com.kelin.uikit.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import kotlin.reflect.KClass

/**
 * T must declare a no-argument constructor, or getDeclaredConstructor throws
 * NoSuchMethodException.
 */
inline fun <reified T : StyleDialog<*>> StyleDialog.Companion.show(
    fragmentManager: FragmentManager,
): T {
    return T::class.java.getDeclaredConstructor().newInstance().apply { show(fragmentManager) }
}

inline fun <reified T : StyleDialog<*>> StyleDialog.Companion.show(
    fragmentManager: FragmentManager,
    argsBlock: Bundle.() -> Unit,
): T {
    // The block fills a fresh Bundle. For example, calling putString("k", "v") inside it gives a
    // Bundle with one entry.
    val args = Bundle().apply {
        argsBlock()
    }
    return T::class.java.getDeclaredConstructor().newInstance().apply {
        // The arguments are set before showing, so the fragment can already read them in its
        // lifecycle callbacks.
        arguments = args
        show(fragmentManager)
    }
}

inline fun <reified T : StyleDialog<*>> StyleDialog.Companion.show(
    fragmentManager: FragmentManager,
    args: Bundle,
): T {
    return T::class.java.getDeclaredConstructor().newInstance().apply {
        arguments = args
        show(fragmentManager)
    }
}

inline fun <reified T : StyleDialog<*>> StyleDialog.Companion.showNow(
    fragmentManager: FragmentManager,
): T {
    return T::class.java.getDeclaredConstructor().newInstance().apply { showNow(fragmentManager) }
}

inline fun <reified T : StyleDialog<*>> StyleDialog.Companion.showNow(
    fragmentManager: FragmentManager,
    argsBlock: Bundle.() -> Unit,
): T {
    val args = Bundle().apply {
        argsBlock()
    }
    return T::class.java.getDeclaredConstructor().newInstance().apply {
        arguments = args
        showNow(fragmentManager)
    }
}

inline fun <reified T : StyleDialog<*>> StyleDialog.Companion.showNow(
    fragmentManager: FragmentManager,
    args: Bundle,
): T {
    return T::class.java.getDeclaredConstructor().newInstance().apply {
        arguments = args
        showNow(fragmentManager)
    }
}

/**
 * Builds the instance the same reflective way but does not show it, so the caller can configure it
 * first.
 */
fun <T : StyleDialog<*>> KClass<T>.newInstance(): T = java.getDeclaredConstructor().newInstance()
