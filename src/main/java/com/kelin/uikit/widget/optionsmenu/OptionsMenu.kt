/*
 * Turns a toolbar menu item into a "more" button: tapping it drops down a popup that lists the
 * items of another menu resource (title and icon). Tapping a listed item closes the popup and
 * hands the item to the activity's options-menu handling, so the activity and its fragments get
 * it in onOptionsItemSelected like any other menu item.
 */
package com.kelin.uikit.widget.optionsmenu

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.PopupWindow
import androidx.annotation.MenuRes
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import com.kelin.uikit.databinding.PopCommonPopupMenuBinding
import com.kelin.uikit.widget.optionsmenu.view.MenuItemImpl

object OptionsMenu {

    /**
     * 点击[toolbar]中id为[menuItemId]的菜单时，以弹窗列出[menuRes]中的菜单项。
     */
    fun attachToMenu(toolbar: Toolbar, menuItemId: Int, @MenuRes menuRes: Int) {
        toolbar.menu.findItem(menuItemId)?.setOnMenuItemClickListener {
            show(toolbar.findViewById(menuItemId) ?: toolbar, menuRes)
            true
        }
    }

    private fun show(anchor: View, @MenuRes menuRes: Int) {
        val context = anchor.context
        val vb = PopCommonPopupMenuBinding.inflate(LayoutInflater.from(context))
        val popup = PopupWindow(vb.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val menu = PopupMenu(context, anchor).menu.also { MenuInflater(context).inflate(menuRes, it) }
        for (index in 0 until menu.size()) {
            val source = menu.getItem(index)
            if (!source.isVisible) continue
            val item = MenuItemImpl(source.itemId, context)
            item.setTitle(source.title).setIcon(source.icon).setOnMenuItemClickListener {
                popup.dismiss()
                context.findActivity()?.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, it) ?: false
            }
            vb.llContentGroup.addView(item.root)
        }
        popup.showAsDropDown(anchor)
    }

    private fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext?.findActivity()
        else -> null
    }
}
