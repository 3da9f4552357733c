package com.obrinor.eride.testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.robolectric.shadows.ShadowDialog

/** What the screen shows: the activity, its pages (fragments, nested) and the visible texts, with a showing dialog's. */
object Screen {

    fun describe(activity: Activity): String = buildString {
        append("activity: ").append(activity.javaClass.name).append('\n')
        (activity as? FragmentActivity)?.supportFragmentManager?.let { pages(it, "  ") }
        append("texts: ").append(texts(activity.window.decorView).joinToString(" | ")).append('\n')
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let {
            append("dialog: ").append(texts(it).joinToString(" | ")).append('\n')
        }
    }

    /** The texts of the shown text views under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown view under [root] whose text is [text]. */
    fun find(root: View, text: String): View? = when {
        !root.isShown -> null
        root is TextView && root.text?.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    private fun StringBuilder.pages(manager: FragmentManager, indent: String) {
        manager.fragments.filter { it.isAdded && !it.isHidden }.forEach {
            append(indent).append("page: ").append(it.javaClass.name).append('\n')
            pages(it.childFragmentManager, "$indent  ")
        }
    }
}
